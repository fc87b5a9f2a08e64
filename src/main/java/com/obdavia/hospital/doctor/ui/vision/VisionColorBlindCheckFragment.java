/*
 * Runs a five-plate color-vision quiz in which the user reads a number from each plate image and
 * enters it on one or two digit wheels. Setup needs resetData, loadFileNames, buildPlates and
 * loadImages in that order, on view creation and again on every SignalEvent, because each step
 * uses the previous step's output. The slot list, the wheels and index are shared: showPlate marks
 * a slot as testing and loads its image, the confirm and "no" buttons score the current slot and
 * advance, and tapping another slot scores the current one and jumps to it. After the fifth plate
 * the slot list goes to CbResultActivity in a Bundle under "list".
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.CbBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.SignalEvent;
import com.melvarex.base.BaseSerializable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 色盲色弱
 *
 */
public class VisionColorBlindCheckFragment extends BaseFragment {
    Unbinder binding;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.wp1)
    WheelPicker wp1;
    @BindView(R.id.wp2)
    WheelPicker wp2;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private ArrayList<CbBean> beans;

    private ColorBlindAdapter adapter;
    private int index;//当前的下标，0-4，总共5个

    /**
     * Wheel position p maps to the string of digit p; isAnswerCorrect relies on this to turn
     * positions back into numbers.
     */
    private List<String> digits = new ArrayList<>();//0-9

    /**
     * Refilled by resetData. buildPlates looks up each picked file's answer here.
     */
    private Map<String, Integer> answers = new HashMap<>();//key：文件名，value：答案

    private AssetManager assetManager;

    /**
     * Asset names under cb_img, in the order AssetManager.list returns them. buildPlates picks
     * entries by index.
     */
    private List<String> fileNames = new ArrayList<>();

    /**
     * Up to five picked plates. isAnswerCorrect and showPlate index it with the same index as
     * beans.
     */
    private List<PlateItem> plates;

    /**
     * Filled by loadImages in plate order; showPlate reads it by the current index.
     */
    private List<byte[]> images;


    /**
     * This one list is handed to the adapter, so resetData's clear and refill reach the grid after
     * notifyDataSetChanged.
     */
    public VisionColorBlindCheckFragment() {
        beans = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vision_color_blind, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Starts a fresh quiz: new slots, new random plates and images, then back to the first plate.
     * It uses adapter and the views, so it expects onViewCreated to have run.
     */
    @Subscribe
    public void onEvent(SignalEvent event) {
        resetData();
        loadFileNames();
        plates = buildPlates();
        images = loadImages();
        adapter.notifyDataSetChanged();
        index = 0;
        showPlate(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Needed before onViewCreated, since loadFileNames and loadImages read assets through it.
        assetManager = activity.getAssets();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same ordered setup as onEvent: slots and answers, then file names, then plates
        // picked from both, then their images.
        resetData();
        loadFileNames();
        plates = buildPlates();
        images = loadImages();

        // Five columns so the five slots sit in one row.
        rv.setLayoutManager(new GridLayoutManager(activity, 5));
        // false selects white connectors.
        adapter = new ColorBlindAdapter(beans, false, activity);
        rv.setAdapter(adapter);
        adapter.setClickListener(new ColorBlindAdapter.OnCbClickListener() {
            @Override
            public void onItemClick(CbBean bean, int index) {
                // Tapping the slot already under test does nothing. Otherwise the current slot is
                // graded with the wheels' present values, every testing flag is cleared, and the
                // tapped slot becomes current. Example: on slot 1, tapping slot 3 marks slot 1
                // tested and gives slot 3 the red dot, then showPlate sets index to 3. The
                // parameter shadows the field, hence the qualified field name.
                if (index != VisionColorBlindCheckFragment.this.index) {
                    bean.isTesting = true;
                    for (int i = 0; i < beans.size(); i++) {
                        CbBean cb = beans.get(i);
                        cb.isTesting = false;
                        if (i == VisionColorBlindCheckFragment.this.index) {
                            cb.isRight = isAnswerCorrect(VisionColorBlindCheckFragment.this.index);
                            cb.isTested = true;
                        }
                    }
                    // The loop also cleared the tapped bean's flag, so it is set again here.
                    bean.isTesting = true;
                    adapter.notifyDataSetChanged();
                    showPlate(index);
                }
            }
        });
        wp1.setData(digits);
        wp2.setData(digits);
        wp1.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelSelected(int position) {
                wp1.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });
        wp2.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelSelected(int position) {
                wp2.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });
        // Position 5 is the digit "5". showPlate returns both wheels here for every plate.
        wp1.setSelectedItemPosition(5);
        wp2.setSelectedItemPosition(5);
        // Marks the current slot tested and wrong whatever the wheels show, then advances. From
        // index 4 it reaches 5, which is clamped back to 4 before the results open.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CbBean bean = beans.get(index);
                bean.isTested = true;
                bean.isTesting = false;
                bean.isRight = false;
                adapter.notifyDataSetChanged();
                index++;
                if (index < 5) {
                    showPlate(index);
                } else {
                    // Keeps index within the five slots for any later beans.get(index).
                    index = 4;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", beans);
                    goTo(CbResultActivity.class, bundle);
                }
            }
        });
        // Like the "no" button, but grades the wheels' values.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CbBean bean = beans.get(index);
                bean.isTested = true;
                bean.isTesting = false;
                bean.isRight = isAnswerCorrect(index);
                adapter.notifyDataSetChanged();
                index++;
                if (index < 5) {
                    showPlate(index);
                } else {
                    index = 4;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", beans);
                    goTo(CbResultActivity.class, bundle);
                }
            }
        });

        showPlate(index);
    }

    /**
     * 是否回答正确
     *
     * @return
     */
    private boolean isAnswerCorrect(int index) {
        // Two-digit answers join the wheel strings: wp1 "4" and wp2 "2" give parseInt("42") = 42.
        // One-digit answers read only wp2, since showPlate hides wp1 for them.
        PlateItem plateItem = plates.get(index);
        int answer = plateItem.answer;
        if (answer >= 10) {//两位数
            int first = wp1.getSelectedItemPosition();
            int second = wp2.getSelectedItemPosition();
            String firstChar = digits.get(first);
            String secondChar = digits.get(second);
            int sureAnswer = Integer.parseInt(firstChar + secondChar);
            if (sureAnswer == answer) {
                return true;
            }
        } else {
            int second = wp2.getSelectedItemPosition();
            String secondChar = digits.get(second);
            int sureAnswer = Integer.parseInt(secondChar);
            if (sureAnswer == answer) {
                return true;
            }
        }
        return false;
    }

    /**
     * 某张盘
     */
    private void showPlate(int index) {
        // Resetting to "5" for each plate keeps the previous answer from carrying over.
        wp1.setSelectedItemPosition(5);
        wp2.setSelectedItemPosition(5);
        this.index = index;
        beans.get(index).isTesting = true;
        if (index < 0 || index > 4) {
            return;
        }
        PlateItem plateItem = plates.get(index);
        // Answers below 10 hide wp1 with GONE, so it takes no layout space.
        if (plateItem.answer < 10) {
            wp1.setVisibility(View.GONE);
        } else {
            wp1.setVisibility(View.VISIBLE);
        }
        byte[] bytes = images.get(index);
        // Glide decodes the in-memory bytes and displays them in iv.
        Glide.with(activity).load(bytes).into(iv);
    }

    /**
     * 加载组图
     *
     * @return
     */
    private List<byte[]> loadImages() {
        // Reads each plate's asset into memory in 1024-byte chunks, keeping plate order. An
        // IOException prints its stack trace and that plate gets no entry.
        List<byte[]> result = new ArrayList<>();
        for (PlateItem plate : plates) {
            String fileName = plate.fileName;
            try {
                InputStream is = assetManager.open("cb_img/" + fileName);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                result.add(bos.toByteArray());
                bos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * 加载文件名
     */
    private void loadFileNames() {
        try {
            // On IOException, fileNames keeps its contents.
            String[] files = assetManager.list("cb_img");
            int index = new Random().nextInt(files.length);
            for (String file : files) {
                fileNames.add(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds five fresh slots with only the first marked testing, the digit strings "0" to "9",
     * and the answer map keyed by asset file name.
     */
    private void resetData() {
        beans.clear();
        for (int i = 0; i < 5; i++) {
            CbBean bean = new CbBean();
            if (i == 0) {
                bean.isTesting = true;
            } else {
                bean.isTesting = false;
            }
            bean.isTested = false;
            bean.isRight = false;
            beans.add(bean);
        }
        digits.clear();
        for (int i = 0; i < 10; i++) {
            digits.add("" + i);
        }
        answers.clear();
        // Keys must match asset names under cb_img exactly. buildPlates unboxes the looked-up
        // answer into an int, so a name missing here throws NullPointerException.
        answers.put("daltonismo10.png", 10);
        answers.put("daltonismo12.png", 12);
        answers.put("daltonismo15.png", 15);
        answers.put("daltonismo16.png", 16);
        answers.put("daltonismo18.png", 18);
        answers.put("daltonismo2.png", 2);
        answers.put("daltonismo29.png", 29);
        answers.put("daltonismo2_2.png", 2);
        answers.put("daltonismo42.png", 42);
        answers.put("daltonismo42_2.png", 42);
        answers.put("daltonismo5.png", 5);
        answers.put("daltonismo57.png", 57);
        answers.put("daltonismo57_2.png", 57);
        answers.put("daltonismo5_2.png", 5);
        answers.put("daltonismo6.png", 6);
        answers.put("daltonismo6_2.png", 6);
        answers.put("daltonismo7.png", 7);
        answers.put("daltonismo74.png", 74);
        answers.put("daltonismo74_2.png", 74);
        answers.put("daltonismo8.png", 8);
        answers.put("daltonismo96.png", 96);
    }

    /**
     * 构造盘数据
     *
     * @return
     */
    private List<PlateItem> buildPlates() {
        // Maps each random index into fileNames and attaches that file's answer. If fileNames is
        // empty it stops at once and returns an empty list.
        List<PlateItem> result = new ArrayList<>();
        int[] index = pickRandomIndices();
        for (int i = 0; i < index.length; i++) {
            if (fileNames.size() == 0) {
                break;
            }
            PlateItem plateItem = new PlateItem();
            int fileIndex = index[i];
            String fileName = plateItem.fileName = fileNames.get(fileIndex);
            plateItem.answer = answers.get(fileName);
            result.add(plateItem);
        }
        return result;
    }

    /**
     * Five indices in [0, answers.size()), each different from the one before it. Repeats that are
     * not adjacent can occur, e.g. 3, 7, 3, 1, 7.
     */
    private int[] pickRandomIndices() {
        int[] result = new int[5];
        for (int i = 0; i < result.length; i++) {
            int index = 0;
            if (i == 0) {
                index = pickDifferentIndex(-1);
            } else {
                int before = result[i - 1];
                index = pickDifferentIndex(before);
            }
            result[i] = index;
        }
        return result;
    }


    private int pickDifferentIndex(int exclude) {
        Random random = new Random();
        // Draws uniformly. On a hit it recurses with the same excluded value, since index equals
        // exclude there, until a different value comes up.
        int index = random.nextInt(answers.size());
        if (index == exclude) {
            return pickDifferentIndex(index);
        } else {
            return index;
        }
    }


    /**
     * Pairs an asset file name with the number the user must enter for it.
     */
    private class PlateItem extends BaseSerializable {
        public String fileName;
        public int answer;
    }

}
