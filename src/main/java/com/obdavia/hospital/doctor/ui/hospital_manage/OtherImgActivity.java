/*
 * Lets the user build a grid of extra hospital photos. Existing images from certs with imageType
 * "1" are downloaded to local files and shown, picked images are compressed and queued, and Save
 * uploads the queue. initView asks the presenter for the certs, the presenter answers through
 * showCertificates, and each image then goes through loadThumbnail on an AsyncTask. selectedItems
 * backs the adapter, uploadedImages maps a local path to its server Image or to null, and
 * pendingFiles holds compressed files that still need uploading. The upload callbacks count
 * successes and failures and close the screen once their sum equals the size of pendingFiles.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Cert;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospital_manage.HospitalPhotoPresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalCertificateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.image.UnlimitedImageAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.net.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class OtherImgActivity extends BaseActivity implements HospitalCertificateView {

  @BindView(R.id.title_bar)
  Titlebar titleBar;
  @BindView(R.id.rv)
  ZRecyclerView rv;
  @BindView(R.id.btn_save)
  StateButton btnSave;

  private HospitalPhotoPresenter presenter;
  private UnlimitedImageAdapter adapter;
  /**
   * Request code for the picker opened from the add tile; onActivityResult checks it to route
   * picker results.
   */
  public static int requestCodePick = 0X101;
  private ArrayList<ImageItem> selectedItems = new ArrayList<>();
  private List<File> compressedFiles = new ArrayList<>();
  /**
   * Compressed files not yet sent to the server; onViewClicked uploads this list, and the upload
   * callbacks compare their counts against its size.
   */
  private List<File> pendingFiles = new ArrayList<>();
  /**
   * Keyed by absolute file path; a non-null value marks an image that exists on the server, so
   * removing it in the preview deletes it there.
   */
  private Map<String, Image> uploadedImages = new HashMap<>();
  private LoginInfo loginInfo;
  /**
   * uploadedCount and failedCount count upload callbacks, while pendingCount counts thumbnail
   * downloads still running.
   */
  private int uploadedCount;
  private int pendingCount;
  private int failedCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_other_img);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    titleBar.setOnTitleBarListener(this);

    // Multi-select lets one visit to the picker return several images, which onActivityResult
    // appends together.
    mImagePicker.setMultiMode(true);
    presenter = new HospitalPhotoPresenter(this);
    loginInfo = mCacheUtils.get(LoginInfo.class);
    rv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
    adapter = new UnlimitedImageAdapter(selectedItems, mContext);
    rv.setAdapter(adapter);
    // The add tile opens the picker, and tapping an image opens the preview with the whole list,
    // so the result under request code 258 carries the list the user kept.
    adapter.setListener(new UnlimitedImageAdapter.ItemClickListener() {
      @Override public void onAddClick() {
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, requestCodePick);
      }

      @Override public void onItemLongClick(int adapterPosition) {

      }

      @Override public void onItemClick(int adapterPosition) {
        Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
        intentPreview.putExtra("extra_image_items", selectedItems);
        intentPreview.putExtra("selected_image_position", adapterPosition);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, 258);
      }
    });
    // Existing photos load asynchronously; the progress hides when showCertificates finds none or
    // when the last thumbnail download finishes.
    presenter.loadHospitalCerts(loginInfo.getHospitalId());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Picker result: the new items show in the grid at once, and their files are compressed in the
    // background and appended to pendingFiles.
    if (resultCode == 1004) {
      if (data != null && requestCode == requestCodePick) {
        ArrayList<ImageItem>
            pickImages =
            (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        List<File> pickedFiles = new ArrayList<>();
        for (int i = 0; i < pickImages.size(); i++) {
          pickedFiles.add(new File(pickImages.get(i).path));
        }
        selectedItems.addAll(pickImages);
        adapter.notifyDataSetChanged();
        // Each file already in pendingFiles is recorded with a null Image, which means it has no
        // server copy yet.
        for (int i = 0; i < pendingFiles.size(); i++) {
          uploadedImages.put(pendingFiles.get(i).getAbsolutePath(), null);
        }
        compressAndUpload(pendingFiles, pickedFiles);
      }
    }
    // Preview result: the returned list is what the user kept, and it is compared against the old
    // selection.
    if (resultCode == 1005) {
      if (data != null && requestCode == 258) {
        ArrayList<ImageItem> images =
            (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        if (images != null && images.size() >= 0) {
          // delete the uploaded photos the user removed in the preview
          for (int i = 0; i < selectedItems.size(); i++) {
            // Only items dropped in the preview can reach the delete, and an item whose map entry
            // is null or absent has no server copy, so nothing is deleted for it.
            if (images.contains(selectedItems.get(i))) continue;
            Image image = uploadedImages.get(selectedItems.get(i).path);
            if (image != null) {
              presenter.deleteDoorPhoto(image);
            }
          }
          // Both file lists are rebuilt from the preview's result. Files with a server Image go to
          // compressedFiles, and the rest are compressed again into a new pendingFiles list to be
          // uploaded on save.
          List<File> keptFiles = new ArrayList<>();
          pendingFiles = new ArrayList<>();
          selectedItems.clear();
          selectedItems.addAll(images);
          for (ImageItem item : images) {
            if (uploadedImages.get(item.path) != null) {
              compressedFiles.add(new File(item.path));
            } else {
              keptFiles.add(new File(item.path));
            }
          }
          // When every kept image already has a server Image, nothing is compressed and the new
          // pendingFiles stays empty, so Save closes without uploading.
          if (keptFiles.size() > 0) {
            compressAndUpload(pendingFiles, keptFiles);
          }
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * Compresses pickedFiles at level 3 off the main thread and appends the result, on the main
   * thread, to the list passed in. That list is captured at call time, so a later reassignment of
   * the pendingFiles field does not redirect where the result goes.
   */
  private void compressAndUpload(final List<File> pendingFiles, List<File> pickedFiles) {
    com.melvarex.base.image.compress.ImageCompressor.compress(mApp, pickedFiles).setLevel(3).asObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxObserver() {
          // The disposable joins mCompositeDisposable, and a progress dialog stays up until next
          // or error hides it.
          @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
            showProg("请稍后");
          }

          @Override public void next(Object data) {
            appendCompressed((List<File>) data);
          }

          public void appendCompressed(List<File> s) {
            pendingFiles.addAll(s);
            showLoadingState();
          }

          // On failure nothing is appended; the message is toasted and the progress hides.
          @Override public void error(String error) {
            showError("压缩图片失败,请重试");
            showLoadingState();
          }

          @Override public void onComplete() {
            super.onComplete();
          }
        });
  }

  @Override public void showError(String error) {
    toast(error);
  }

  /**
   * Cert load errors are shown as the progress dialog's text rather than as a toast.
   */
  @Override public void showCertError(String error) {
    showProg(error);
  }

  @Override public void showLoadingState() {
    hideProg();
  }

  @Override public void showCertificateSaveError(String error) {
    // A failed upload counts toward completion just as a success does; for example, with 3 pending
    // files, 2 successes plus 1 failure reach 3 and close the screen.
    failedCount++;
    toast(error + "");
    // finish once every pending upload has reported back
    if (failedCount + uploadedCount != pendingFiles.size()) {
      return;
    }
    hideProg();
    finishLayout();
  }

  /**
   * Success callback for one file: path names the local file, and the first returned Image is
   * stored against it so that a later removal can delete it on the server.
   */
  @Override public void showCertificateImages(List<Image> data, String path) {
    uploadedCount++;
    if (data != null && data.size() > 0 && !TextUtils.isEmpty(path)) {
      uploadedImages.put(path, data.get(0));
    }
    if (failedCount + uploadedCount != pendingFiles.size()) {
      return;
    }
    hideProg();
    finishLayout();
  }

  /**
   * Collects the images of every cert whose imageType is "1"; a cert with a null imageList adds
   * nothing.
   */
  @Override public void showCertificates(List<Cert> certs) {
    List<Image> otherImages = new ArrayList<>();
    for (Cert item : certs) {
      if ("1".equals(item.imageType)) {
        if (item.imageList != null) {
          otherImages.addAll(item.imageList);
        }
      }
    }
    // With no images the progress hides at once. Otherwise pendingCount is set before any download
    // starts, so each completion can count it down to zero.
    if (otherImages.size() == 0) {
      hideProg();
    } else {
      pendingCount = otherImages.size();
      for (Image image : otherImages) {
        loadThumbnail(image);
      }
    }
  }

  /**
   * Downloads the image at accessUrl to a local file through Glide, blocking the background
   * thread; a failed download yields null.
   */
  private void loadThumbnail(final Image image) {
    new AsyncTask<String, Void, File>() {

      @Override protected File doInBackground(String... paths) {
        return decodeThumbnail(paths);
      }

      @Override protected void onPostExecute(File file) {
        setThumbnail(file);
      }

      protected File decodeThumbnail(String... paths) {
        String path = paths[0];
        try {
          // get() waits for the 600 by 600 download; if it is interrupted or fails, the error is
          // printed and null is returned.
          return Glide.with(mContext).load(path).downloadOnly(600, 600).get();
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (ExecutionException e) {
          e.printStackTrace();
        }
        return null;
      }

      protected void setThumbnail(File file) {
        super.onPostExecute(file);
        // Every download, with or without a file, counts down pendingCount, so the progress hides
        // after the last one.
        pendingCount--;
        if (pendingCount == 0) {
          hideProg();
        }
        if (file != null) {
          // The file's path maps to its server Image, so removing it in the preview calls
          // deleteDoorPhoto. It goes to compressedFiles, not pendingFiles, so Save does not upload
          // it again.
          uploadedImages.put(file.getAbsolutePath() + "", image);
          ImageItem item = new ImageItem();
          item.path = file.getAbsolutePath();
          item.name = file.getName();
          item.addTime = System.currentTimeMillis();
          compressedFiles.add(file);
          selectedItems.add(item);
          adapter.notifyDataSetChanged();
        }
      }
    }.execute(image.accessUrl);
  }

  /**
   * With nothing queued, Save only closes the screen. Otherwise the presenter uploads
   * pendingFiles, and the screen closes from the upload callbacks once every file has reported
   * back.
   */
  @OnClick(R.id.btn_save) public void onViewClicked() {
    if (pendingFiles.size() > 0) {
      presenter.uploadDoorPhotos(pendingFiles,loginInfo.getHospitalId());
    } else {
      hideProg();
      toast("保存成功");
      finishLayout();
    }
  }

  /**
   * Lets the presenter release its work when the activity is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onDestroy();
    }
  }
}
