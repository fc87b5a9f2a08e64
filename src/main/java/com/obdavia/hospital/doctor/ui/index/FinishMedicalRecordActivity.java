/*
 * Lets a doctor fill in or edit a medical record form, attach pictures and save it through
 * MedicalRecordPresenter2, with this activity acting as its MedicalRecordView. The FROM_TYPE extra
 * decides the starting record: copied from an outpatient journal and then fetched, passed in
 * whole, or new with both dates set to now. Picked pictures are only compressed into newImageFiles
 * at first. On save the record is created or updated, and once the saved record reaches
 * showMedicalRecord those files are uploaded, with success and failure callbacks counted until
 * every file is accounted for. uploadedImages ties each local file path to its server Image, or to
 * null while it is not uploaded, so a preview that drops a picture can delete its server copy.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.entry.OutpatientJournal;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.MedicalRecordPresenter2;
import com.obdavia.hospital.core.view.index.MedicalRecordView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.image.NormalImageAdapter;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.ListPopup;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.ParseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class FinishMedicalRecordActivity extends BaseActivity implements MedicalRecordView {
    /**
     * Request code for the image picker; 0x101 is 257, so it differs from the 258 used for the
     * preview screen.
     */
    public static int REQUEST_PICK_IMAGE = 0x101;
    @BindView(R.id.titleBar)
    Titlebar titleBar;
    @BindView(R.id.zl_consultationDate)
    ZebraLayout zlConsultationDate;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.dc_sex)
    DropChooseLayout dcSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_occupation)
    EditText etOccupation;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_diseaseName)
    EditText etDiseaseName;
    @BindView(R.id.zl_diseaseDate)
    ZebraLayout zlDiseaseDate;
    @BindView(R.id.dc_consult)
    DropChooseLayout dcConsult;
    @BindView(R.id.et_monitor)
    EditText etMonitor;
    @BindView(R.id.et_monitorMobile)
    EditText etMonitorMobile;
    @BindView(R.id.et_symptoms)
    EditText etSymptoms;
    @BindView(R.id.et_primaryDiagnosis)
    EditText etPrimaryDiagnosis;
    @BindView(R.id.et_diagnosisTreatment)
    EditText etDiagnosisTreatment;
    @BindView(R.id.et_diagnosisPlan)
    EditText etDiagnosisPlan;
    @BindView(R.id.et_summary)
    EditText etSummary;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    /**
     * Launch mode read from the FROM_TYPE extra; initData and onTitleBarRightClick branch on it,
     * and mode 261 also makes a successful save return RESULT_OK.
     */
    private int fromType;
    private OutpatientJournal journal;
    /**
     * The record being edited; form fields, popups and date pickers all write into it, and
     * showMedicalRecord and updateMedicalRecord replace it with the server copy, so a later save
     * becomes an update once it carries an id.
     */
    private MedicalRecord medicalRecord;

    /**
     * Upload outcomes counted by showSaveResult and showRecordImages; when their sum reaches
     * newImageFiles.size() the screen closes. For three queued files with two successes and one
     * failure, 2 + 1 = 3 triggers the close.
     */
    private int failedUploadCount;
    private NormalImageAdapter imageAdapter;
    private MedicalRecordPresenter2 presenter;
    /**
     * Server pictures still downloading; each finished download decrements it, and the progress
     * prompt is hidden when it reaches zero.
     */
    private int pendingImageCount;
    private int uploadedCount;
    /**
     * Local files already on the server, either downloaded from the record or kept through a
     * preview.
     */
    private List<File> uploadedFiles = new ArrayList<File>();
    /**
     * Compressed files waiting to be uploaded after the record is saved; compressAndUpload appends
     * to it and the preview handler rebuilds it.
     */
    private List<File> newImageFiles = new ArrayList<File>();
    /**
     * Backing list of the thumbnail grid, shared with the adapter and handed to the preview
     * screen, so it is changed in place and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    private Patient patient;
    private FamilyBundle familyBundle;
    private LoginInfo loginInfo;
    /**
     * Maps a local path to its server Image; a null value marks a path known here but not
     * uploaded, which the preview handler treats as still needing upload.
     */
    private Map<String, Image> uploadedImages = new HashMap<String, Image>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_medical_record);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads the extras, builds the picture grid and prepares medicalRecord for the launch mode;
     * the presenter and loginInfo are set first because the branches below and the save use them.
     */
    private void initData() {
        titleBar.setOnTitleBarListener(this);
        presenter = new MedicalRecordPresenter2(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        Bundle extras = getIntent().getExtras();
        fromType = extras.getInt("FROM_TYPE");
        patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");

        // Four columns, so six pictures lay out as one full row of four and a second row of two.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        imageAdapter = new NormalImageAdapter(imageItems, mContext);
        rv.setAdapter(imageAdapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // Tapping a thumbnail opens the preview at its adapter position with the whole
                // list; the preview returns the items it kept, handled in onActivityResult under
                // request 258.
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", imageItems);
                intent.putExtra("selected_image_position", vh.getAdapterPosition());
                intent.putExtra("extra_from_items", true);
                // 258: preview request
                startActivityForResult(intent, 258);
            }
        });

        // 257 copies journal fields and asks the server for a record; 258 and 262 show a record
        // passed in, 262 also blanking the title bar's right text; 259, 260, 261 and 263 start
        // empty with both dates set to now, 261 also prefilling the patient's mobile and 263
        // keeping the family bundle for the save.
        switch (fromType) {
            case 257:
                journal = (OutpatientJournal) extras.getSerializable("BUNDLE_JOURNAL");
                medicalRecord = new MedicalRecord();
                // The request goes out before the journal fields are copied, so the form shows
                // journal data at once and updateMedicalRecord refills it if a record arrives.
                presenter.loadRecord(journal.id);
                fillRecordFromJournal();
                break;
            case 258:
                medicalRecord = (MedicalRecord) extras.getSerializable("BUNDLE_MEDICAL_RECORD");
                displayRecord(medicalRecord);
                break;
            case 259:
                medicalRecord = new MedicalRecord();

                // Dates are stored as epoch milliseconds in string form and shown through
                // ParseUtils.formatDate as yyyy-MM-dd.
                medicalRecord.consultationDate = System.currentTimeMillis() + "";
                medicalRecord.diseaseDate = System.currentTimeMillis() + "";
                zlConsultationDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                zlDiseaseDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                break;
            case 260:
                medicalRecord = new MedicalRecord();

                medicalRecord.consultationDate = System.currentTimeMillis() + "";
                medicalRecord.diseaseDate = System.currentTimeMillis() + "";
                zlConsultationDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                zlDiseaseDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));

                break;
            case 261:
                medicalRecord = new MedicalRecord();

                medicalRecord.consultationDate = System.currentTimeMillis() + "";
                medicalRecord.diseaseDate = System.currentTimeMillis() + "";
                zlConsultationDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                zlDiseaseDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                if (patient != null && !TextUtils.isEmpty(patient.mobile)) {
                    medicalRecord.mobile = patient.mobile;
                    etMobile.setText(patient.mobile);
                }
                break;
            case 262:
                titleBar.setRightInfo("");
                medicalRecord = (MedicalRecord) extras.getSerializable("BUNDLE_MEDICAL_RECORD");
                displayRecord(medicalRecord);
                break;
            case 263:
                familyBundle = (FamilyBundle) extras.getSerializable("FAMILY_BUNDLE");
                medicalRecord = new MedicalRecord();

                medicalRecord.consultationDate = System.currentTimeMillis() + "";
                medicalRecord.diseaseDate = System.currentTimeMillis() + "";
                zlConsultationDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                zlDiseaseDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                break;
        }
    }

    /**
     * Copies only identity, contact, disease and consultation fields; the clinical notes stay
     * empty unless a server record supplies them.
     */
    private void fillRecordFromJournal() {
        medicalRecord.name = journal.name;

        medicalRecord.gender = journal.gender;
        medicalRecord.age = journal.age;


        medicalRecord.consultationDate = journal.consultationDate;
        medicalRecord.address = journal.address;


        medicalRecord.mobile = journal.mobile;
        medicalRecord.occupation = journal.occupation;


        medicalRecord.diseaseName = journal.diseaseName;
        medicalRecord.diseaseDate = journal.diseaseDate;


        medicalRecord.consultationType = journal.consultationType;

        showRecord(medicalRecord);
    }

    /**
     * Fills the form without clearing anything: an empty field leaves whatever the view already
     * shows, and gender and consultationType codes 1 and 2 map to the same labels the popups
     * offer, while any other code leaves the selector untouched.
     */
    private void showRecord(MedicalRecord medicalRecord) {
        if(!TextUtils.isEmpty(medicalRecord.consultationDate)){
            zlConsultationDate.setRightInfo(ParseUtils.formatDate(medicalRecord.consultationDate,"yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(medicalRecord.name)) etName.setText(medicalRecord.name);
        if ("1".equals(medicalRecord.gender)) {
            dcSex.setText("男");
        } else if ("2".equals(medicalRecord.gender)) {
            dcSex.setText("女");
        }

        if (!TextUtils.isEmpty(medicalRecord.age)) etAge.setText(medicalRecord.age);
        if (!TextUtils.isEmpty(medicalRecord.address)) etAddress.setText(medicalRecord.address);

        if (!TextUtils.isEmpty(medicalRecord.occupation)) etOccupation.setText(medicalRecord.occupation);
        if (!TextUtils.isEmpty(medicalRecord.mobile)) etMobile.setText(medicalRecord.mobile);

        if (!TextUtils.isEmpty(medicalRecord.diseaseName)) etDiseaseName.setText(medicalRecord.diseaseName);
        if(!TextUtils.isEmpty(medicalRecord.diseaseDate)){
            zlDiseaseDate.setRightInfo(ParseUtils.formatDate(medicalRecord.diseaseDate, "yyyy-MM-dd"));
        }

        if ("1".equals(medicalRecord.consultationType)) {
            dcConsult.setText("初诊");
        } else if ("2".equals(medicalRecord.consultationType)) {
            dcConsult.setText("复诊");
        }
        if (!TextUtils.isEmpty(medicalRecord.monitor)) etMonitor.setText(medicalRecord.monitor);

        if (!TextUtils.isEmpty(medicalRecord.monitorMobile)) etMonitorMobile.setText(medicalRecord.monitorMobile);

        if (!TextUtils.isEmpty(medicalRecord.symptoms)) etSymptoms.setText(medicalRecord.symptoms);
        if (!TextUtils.isEmpty(medicalRecord.primaryDiagnosis)) etPrimaryDiagnosis.setText(medicalRecord.primaryDiagnosis);

        if (!TextUtils.isEmpty(medicalRecord.diagnosisTreatment))
            etDiagnosisTreatment.setText(medicalRecord.diagnosisTreatment);
        if (!TextUtils.isEmpty(medicalRecord.diagnosisPlan))
            etDiagnosisPlan.setText(medicalRecord.diagnosisPlan);
        if (!TextUtils.isEmpty(medicalRecord.summary))
            etSummary.setText(medicalRecord.summary);
    }

    /**
     * Save action: copies the text fields into medicalRecord, validates, then creates or updates.
     * Gender, consultation type and dates are not read here because the popups and date pickers
     * already wrote them. The last three notes keep their surrounding whitespace while the other
     * fields are trimmed.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        medicalRecord.name = etName.getText().toString().trim();

        medicalRecord.age = etAge.getText().toString().trim();
        medicalRecord.address = etAddress.getText().toString().trim();


        medicalRecord.occupation = etOccupation.getText().toString().trim();
        medicalRecord.mobile = etMobile.getText().toString().trim();


        medicalRecord.diseaseName = etDiseaseName.getText().toString().trim();


        medicalRecord.monitor = etMonitor.getText().toString().trim();
        medicalRecord.monitorMobile = etMonitorMobile.getText().toString().trim();


        medicalRecord.symptoms = etSymptoms.getText().toString().trim();
        medicalRecord.primaryDiagnosis = etPrimaryDiagnosis.getText().toString().trim();
        medicalRecord.diagnosisTreatment = etDiagnosisTreatment.getText().toString();
        medicalRecord.diagnosisPlan = etDiagnosisPlan.getText().toString();
        medicalRecord.summary = etSummary.getText().toString();
        if (validateRecord(medicalRecord)) {
            // No id means the record was never saved, so it is created against the journal when
            // there is one, with the family bundle for mode 263, or standalone; with an id it is
            // updated in place.
            if (TextUtils.isEmpty(medicalRecord.id)) {
                if (journal != null) {
                    this.presenter.saveRecord(loginInfo.doctorId, journal.id, medicalRecord, null);
                } else if (fromType == 263) {
                    this.presenter.saveRecord(loginInfo.doctorId, "", medicalRecord, familyBundle);
                } else {
                    this.presenter.saveRecord(loginInfo.doctorId, "", medicalRecord, null);
                }
            } else {
                this.presenter.updateRecord(loginInfo.doctorId, medicalRecord.id, medicalRecord);
            }
        }
    }

    /**
     * Checks required fields in a fixed order and reports only the first missing one; with a date
     * set but an empty name, the name prompt shows and gender, age and mobile are not checked.
     */
    private boolean validateRecord(MedicalRecord medicalRecord) {
        boolean result = false;
        if (TextUtils.isEmpty(medicalRecord.consultationDate)) {
            toast("请选择就诊时间");
        } else if (TextUtils.isEmpty(medicalRecord.name)) {
            toast("请填写姓名");
        } else if (TextUtils.isEmpty(medicalRecord.gender)) {
            toast("请选择性别");
        } else if (TextUtils.isEmpty(medicalRecord.age)) {
            toast("请填写年龄");
        } else if (TextUtils.isEmpty(medicalRecord.mobile)) {
            toast("请填写联系电话");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * One handler for both date rows, both drop-down selectors and the add-picture button.
     */
    @OnClick({R.id.zl_consultationDate, R.id.dc_sex, R.id.zl_diseaseDate, R.id.dc_consult, R.id.img_add})
    public void onViewClicked(View view) {
        final List<String> items;
        ListPopup popup;
        switch (view.getId()) {
            case R.id.zl_consultationDate:
                showDatePicker(R.id.zl_consultationDate);
                break;
            case R.id.dc_sex:
                items = Arrays.asList("男", "女");
                // The popup lists exactly the labels that showRecord maps from codes 1 and 2, and
                // a selection writes the code back: the first label becomes 1 and any other
                // becomes 2.
                popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(mContext, dcSex);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String selectedSex = items.get(position);
                        dcSex.setText(selectedSex);
                        medicalRecord.gender = selectedSex.equals("男") ? "1" : "2";
                    }
                });
                break;
            case R.id.zl_diseaseDate:
                showDatePicker(R.id.zl_diseaseDate);
                break;
            case R.id.dc_consult:
                items = Arrays.asList("初诊", "复诊");
                popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(mContext, dcConsult);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String selectedType = items.get(position);
                        dcConsult.setText(selectedType);
                        medicalRecord.consultationType = selectedType.equals("初诊") ? "1" : "2";
                    }
                });
                break;
            case R.id.img_add:
                // Opens the picker with REQUEST_PICK_IMAGE so its result lands in the first branch
                // of onActivityResult.
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data == null) return;
            if (requestCode == REQUEST_PICK_IMAGE) {
                // The picker is expected to return this extra as a list; each entry's path becomes
                // a source file for compression, while the items themselves are shown in the grid
                // at once, before compression finishes.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<File> files = new ArrayList<File>();
                for (int i = 0; i < images.size(); i++) {
                    files.add(new File(images.get(i).path));
                }
                imageItems.addAll(images);
                imageAdapter.notifyDataSetChanged();
                // Paths already queued in newImageFiles are recorded as known but not uploaded
                // before the new compressed files are appended to that list.
                for (int i = 0; i < newImageFiles.size(); i++) {
                    uploadedImages.put(newImageFiles.get(i).getAbsolutePath(), null);
                }
                compressAndUpload(newImageFiles, files);
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 258) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images == null || images.size() < 0) {
                    return;
                }
                //遍历之前的images，以确定哪些被删除，从已上传的图片数组中也删除
                for (int i = 0; i < imageItems.size(); i++) {
                    // contains compares the items sent to the preview with those it returned; a
                    // dropped item whose path maps to a server Image has that Image deleted
                    // through the presenter, while a dropped item never uploaded simply
                    // disappears.
                    if (!images.contains(imageItems.get(i))) {
                        Image image = uploadedImages.get(imageItems.get(i).path);
                        if (image != null) {
                            presenter.deleteImage(image);
                        }
                    }
                }
                // Both lists are rebuilt from what the preview kept. Items with a known server
                // Image count as uploaded, and the rest are compressed and queued for upload.
                newImageFiles.clear();
                imageItems.clear();
                imageItems.addAll(images);
                List<File> files = new ArrayList<>();
                for (ImageItem item : images) {
                    if (uploadedImages.get(item.path) != null) {
                        uploadedFiles.add(new File(item.path));
                    } else {
                        files.add(new File(item.path));
                    }
                }
                // newImageFiles was cleared above, so after compression it holds only copies of
                // kept pictures that had no server Image.
                compressAndUpload(newImageFiles, files);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Compresses the given files at level 3, delivers the result on the main thread and appends it
     * to target; nothing is uploaded here, since upload waits for showMedicalRecord. A progress
     * prompt is shown on subscribe and hidden again on success or error, and the Disposable is
     * added to mCompositeDisposable.
     */
    private void compressAndUpload(final List<File> target, List<File> files) {
        ImageCompressor
                .compress(mApp, files)
                .setLevel(3)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        addCompressedFiles((List<File>) o);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        showProg("请稍后");
                    }

                    private void addCompressedFiles(List<File> o) {
                        target.addAll(o);
                        showLoading();
                    }

                    @Override
                    public void error(String msg) {
                        // On failure target stays unchanged, so the pictures remain in the grid
                        // but are not queued unless a later preview requeues them.
                        showError("压缩图片失败,请重试");
                        showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * type is the id of the row that opened the dialog and decides which date receives the choice;
     * the record keeps the milliseconds as a string while the row shows the dialog's formatted
     * text.
     */
    private void showDatePicker(final int type) {
        DatePickDialog datePickDialog = new DatePickDialog(mContext);
        datePickDialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String time, long millis) {
                switch (type) {
                    case R.id.zl_consultationDate:
                        medicalRecord.consultationDate = millis + "";
                        zlConsultationDate.setRightInfo(time);
                        break;
                    case R.id.zl_diseaseDate:
                        medicalRecord.diseaseDate = millis + "";
                        zlDiseaseDate.setRightInfo(time);
                        break;
                }
            }
        });
    }

    /**
     * View callbacks map onto the base activity: a message shows the progress prompt, showLoading
     * hides it, and an error becomes a toast.
     */
    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
    }

    /**
     * Receives the saved record and keeps it so its id is available, then uploads newImageFiles
     * against that id, or finishes straight away when nothing is queued.
     */
    @Override
    public void showMedicalRecord(MedicalRecord serverRecord) {
        this.medicalRecord = serverRecord;
        if (newImageFiles.size() > 0) {
            presenter.uploadImages(medicalRecord.id, newImageFiles);
        } else {
            hideProg();
            toast("保存成功");
            if(fromType == 261){
                setResult(RESULT_OK);
            }
            finishLayout();
        }
    }

    /**
     * Per-file upload success: stores the first returned Image for path so the file counts as on
     * the server, then closes the screen once successes plus failures equal the number queued.
     */
    @Override
    public void showRecordImages(List<Image> images, String path) {
        uploadedCount++;
        if (images != null && images.size() > 0 && !TextUtils.isEmpty(path)) {
            uploadedImages.put(path, images.get(0));
        }
        if (failedUploadCount + uploadedCount == newImageFiles.size()) {
            hideProg();
            toast("保存成功");
            if(fromType == 261){
                setResult(RESULT_OK);
            }
            finishLayout();
        }
    }

    /**
     * Per-file upload failure: shows the message and counts it; when every file is accounted for
     * the screen closes without the success toast or RESULT_OK.
     */
    @Override
    public void showSaveResult(String message) {
        failedUploadCount++;
        toast("" + message);
        if (failedUploadCount + uploadedCount == newImageFiles.size()) {
            hideProg();
            finishLayout();
        }
    }

    /**
     * Handles a fetched record: the form is refilled, and only a record with an id replaces
     * medicalRecord, so a later save updates it rather than creating another; its pictures are
     * then downloaded one task each, and the last finished download hides the prompt.
     */
    @Override
    public void updateMedicalRecord(MedicalRecord medicalRecord) {
        if (medicalRecord != null) {
            showRecord(medicalRecord);
            if (!TextUtils.isEmpty(medicalRecord.id)) {
                this.medicalRecord = medicalRecord;
                final List<Image> medicalImages = this.medicalRecord.medicalImages;
                if (medicalImages == null || medicalImages.size() == 0) {
                    hideProg();
                    return;
                }
                pendingImageCount = medicalImages.size();
                for (final Image image : medicalImages) {
                    loadMedicalImage(image);
                }
            } else {
                hideProg();
            }
        }
    }

    /**
     * Shows a record passed at launch and downloads its pictures; the images are read from the
     * field, which initData sets to the same record before calling. The progress prompt is shown
     * once, just before the first download starts.
     */
    public void displayRecord(MedicalRecord medicalRecord) {
        if (medicalRecord != null) {
            showRecord(medicalRecord);
            final List<Image> medicalImages = this.medicalRecord.medicalImages;
            if (medicalImages == null || medicalImages.size() == 0) {
                return;
            }
            pendingImageCount = medicalImages.size();
            for (int i = 0; i < medicalImages.size(); i++) {
                if (i == 0) {
                    showProg("加载中");
                }
                loadMedicalImage(medicalImages.get(i));
            }
        }
    }

    /**
     * Downloads one server picture in an AsyncTask and, back on the main thread, adds it to the
     * grid as a local file mapped to its Image, so dropping it in preview deletes it on the server
     * and saving does not upload it again.
     */
    private void loadMedicalImage(final Image image) {
        AsyncTask<String, Object, File> task = new AsyncTask<String, Object, File>() {
            @Override
            protected File doInBackground(String... strings) {
                return loadImage(strings);
            }

            @Override
            protected void onPostExecute(File file) {
                onImageLoaded(file);
            }

            private File loadImage(String... strings) {
                try {
                    String accessUrl = strings[0];
                    // amr audio files are fetched without resizing
                    if (!TextUtils.isEmpty(accessUrl) && accessUrl.endsWith(".amr")) {
                        // The blocking get is why this runs in doInBackground; 0, 0 and 600, 600
                        // are the sizes passed to downloadOnly.
                        return Glide.with(mContext).load(strings[0]).downloadOnly(0, 0).get();
                    } else {
                        return Glide.with(mContext).load(strings[0]).downloadOnly(600, 600).get();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                // An interrupted or failed download yields null, which onImageLoaded still counts
                // as finished.
                return null;
            }

            protected void onImageLoaded(File file) {
                super.onPostExecute(file);
                // The counter drops before the null check, so a failed download still lets the
                // prompt close when it is the last one.
                pendingImageCount--;
                if (pendingImageCount == 0) {
                    hideProg();
                }
                if (file != null) {
                    uploadedImages.put(file.getAbsolutePath() + "", image);
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = file.getAbsolutePath();
                    imageItem.name = file.getName();
                    imageItem.addTime = System.currentTimeMillis();
                    uploadedFiles.add(file);
                    imageItems.add(imageItem);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        };
        // The image's accessUrl is the single argument, read in doInBackground as strings[0].
        task.execute(image.accessUrl);
    }

    @Override
    protected void onDestroy() {
        // The presenter's onDestroy runs after the base class's, guarded in case initData never
        // created it.
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }
}
