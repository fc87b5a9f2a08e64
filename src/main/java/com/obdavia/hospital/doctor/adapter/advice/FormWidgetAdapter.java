/*
 * Renders a list of Widget form fields in a RecyclerView and writes what the user enters back into
 * those same Widget objects. getItemViewType maps each widget's inputType string to a view type;
 * for inputTypes "4" and "5" it also uses the isReadOnly flag. onCreateViewHolder then inflates
 * the matching layout and holder, and onBindViewHolder fills the row and installs listeners that
 * assign widget.value or other widget fields. View types 12 to 15 are builder rows: their finish
 * button rewrites the widget's inputType to a regular type and calls notifyDataSetChanged, so the
 * same widget is bound again through the normal path. File rows pass their add and remove taps to
 * the OnItemActionListener, which setListener must supply before those rows are tapped.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.OptionValue;
import com.obdavia.hospital.core.entry.Widget;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.OptionAdapter;
import com.obdavia.hospital.doctor.adapter.index.OptionEditAdapter;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.ListPopup;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.bean.ImageItem;
import com.suke.widget.SwitchButton;
import com.melvarex.base.util.GsonAnnotationExclusion;
import com.melvarex.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FormWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The constructor stores this list by reference, so the caller shares it. Rows write into its
     * elements, and the builder rows' delete buttons remove elements from it directly, so the
     * caller sees every change without a copy step.
     */
    public List<Widget> widgets;
    public LayoutInflater inflater;
    /**
     * Used only when a builder row is finished, to turn its edited option list into the JSON
     * string stored in widget.optionValues. Fields are filtered by the GsonAnnotationExclusion
     * strategy.
     */
    private Gson gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();

    /**
     * Keeps references to the list and the context and creates the inflater once, so
     * onCreateViewHolder does not look it up for each row.
     */
    public FormWidgetAdapter(List<Widget> widgets, Context context) {
        this.widgets = widgets;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Picks the layout and holder from the view type that getItemViewType returns. Type 11 and any
     * value not listed fall into the final branch and get a GroupHolder, so every type receives
     * some holder. The pairing of type and holder class must stay in step with the casts in
     * onBindViewHolder, which assume it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View radioView = inflater.inflate(R.layout.item_radio_layout, parent, false);
            holder = new RadioHolder(radioView);
        } else if (viewType == 2) {
            View radioView = inflater.inflate(R.layout.item_checkbox_layout, parent, false);
            holder = new CheckboxHolder(radioView);
        } else if (viewType == 3) {
            View radioView = inflater.inflate(R.layout.item_select_layout, parent, false);
            holder = new SelectHolder(radioView);
        } else if (viewType == 4) {
            View radioView = inflater.inflate(R.layout.item_text_layout, parent, false);
            holder = new TextHolder(radioView);
        } else if (viewType == 5) {
            View radioView = inflater.inflate(R.layout.item_textarea_layout, parent, false);
            holder = new TextAreaHolder(radioView);
        } else if (viewType == 6) {
            View radioView = inflater.inflate(R.layout.item_edit_text_layout, parent, false);
            holder = new EditTextHolder(radioView);
        } else if (viewType == 7) {
            View radioView = inflater.inflate(R.layout.item_edit_textarea_layout, parent, false);
            holder = new EditTextAreaHolder(radioView);
        } else if (viewType == 8) {
            View radioView = inflater.inflate(R.layout.item_file_layout, parent, false);
            holder = new FileHolder(radioView);
        } else if (viewType == 9) {
            View radioView = inflater.inflate(R.layout.item_date_layout, parent, false);
            holder = new DateHolder(radioView);
        } else if (viewType == 10) {
            View radioView = inflater.inflate(R.layout.item_switcher_layout, parent, false);
            holder = new SwitchHolder(radioView);
        } else if (viewType == 12) {
            View radioView = inflater.inflate(R.layout.item_add_radio_layout, parent, false);
            holder = new AddRadioHolder(radioView);
        } else if (viewType == 13) {
            View addCheckboxView = inflater.inflate(R.layout.item_add_checkbox_layout, parent, false);
            holder = new AddCheckboxHolder(addCheckboxView);
        } else if (viewType == 14) {
            View addCheckboxView = inflater.inflate(R.layout.item_edit_textarea, parent, false);
            holder = new AddTextHolder(addCheckboxView);
        }else if (viewType == 15) {
            View addCheckboxView = inflater.inflate(R.layout.item_add_file, parent, false);
            holder = new AddFileHolder(addCheckboxView);
        } else {
            View radioView = inflater.inflate(R.layout.item_group_index_layout, parent, false);
            holder = new GroupHolder(radioView);
        }
        return holder;
    }

    /**
     * Recomputes the view type for the position and binds by it. Each branch builds listeners that
     * close over this position's Widget, so later taps and edits write straight into that object.
     * finalPosition captures the position at bind time for use inside those listeners, because the
     * int parameter itself cannot be captured by the anonymous classes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        final int finalPosition = position;
        final Widget widget = widgets.get(position);
        switch (itemViewType) {
            case 1:
                final RadioHolder radioHolder = (RadioHolder) holder;
                radioHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // A fresh list and adapter are created on every bind, so options from a widget
                // bound earlier to this recycled holder never carry over. The parsed options are
                // appended afterwards and announced with notifyDataSetChanged.
                List<OptionValue> optionValueList = new ArrayList<>();
                radioHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                SingleCheckAdapter adapter = new SingleCheckAdapter(optionValueList, widget, context);

                radioHolder.recyclerView.setAdapter(adapter);
                if (!TextUtils.isEmpty(widget.optionValues)) {
                    try {
                        // Modifier mask 4 is java.lang.reflect.Modifier.PROTECTED, so protected
                        // fields of OptionValue are skipped while reading the JSON array.
                        // Malformed JSON lands in the catch and the list stays empty, so the row
                        // shows no options.
                        List<OptionValue> optionValues = new GsonBuilder().excludeFieldsWithModifiers(4).create().fromJson(widget.optionValues, new TypeToken<ArrayList<OptionValue>>() {
                        }.getType());
                        if (optionValues != null && optionValues.size() > 0) {
                            optionValueList.addAll(optionValues);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                final CheckboxHolder checkboxHolder = (CheckboxHolder) holder;
                checkboxHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                List<OptionValue> optionValueList2 = new ArrayList<>();
                checkboxHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Same flow as the radio row, but with CheckboxOptionAdapter. As with
                // SingleCheckAdapter, the widget itself is passed in along with the option list.
                CheckboxOptionAdapter checkboxAdapter = new CheckboxOptionAdapter(optionValueList2, widget, context);
                checkboxHolder.recyclerView.setAdapter(checkboxAdapter);

                if (!TextUtils.isEmpty(widget.optionValues)) {
                    try {
                        List<OptionValue> optionValues = new GsonBuilder().excludeFieldsWithModifiers(4).create().fromJson(widget.optionValues, new TypeToken<ArrayList<OptionValue>>() {
                        }.getType());
                        if (optionValues != null && optionValues.size() > 0) {
                            optionValueList2.addAll(optionValues);
                            checkboxAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                final SelectHolder selectHolder = (SelectHolder) holder;
                selectHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // names and ids are filled in parallel from the same parsed list, so index i in
                // one matches index i in the other. The popup callback and the matching loop below
                // both rely on that pairing. If the JSON is empty or fails to parse, both stay
                // empty and the popup has no entries.
                final List<String> names = new ArrayList<>();
                final List<String> ids = new ArrayList<>();
                if (!TextUtils.isEmpty(widget.optionValues)) {
                    try {
                        final List<OptionValue> optionValues = new GsonBuilder().excludeFieldsWithModifiers(4).create().fromJson(widget.optionValues, new TypeToken<ArrayList<OptionValue>>() {
                        }.getType());
                        if (optionValues != null && optionValues.size() > 0) {
                            for (OptionValue optionValue : optionValues) {
                                names.add(optionValue.name);
                                ids.add(optionValue.id);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A new ListPopup is built on each tap and shows the names captured at this bind.
                // Choosing entry i shows names[i] in the drop-down and stores ids[i], not the
                // name, in widget.value.
                selectHolder.dropLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ListPopup listPopup = new ListPopup() {
                            @Override
                            public List<String> getItems() {
                                return names;
                            }
                        };
                        listPopup.show(context, selectHolder.dropLayout);
                        listPopup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(int position) {
                                final String name = names.get(position);
                                final String id = ids.get(position);
                                selectHolder.dropLayout.setText(name);
                                widget.value = id;
                            }
                        });
                    }
                });
                // keep the value only if it matches one of the options
                boolean found = false;
                for (String id : ids) {
                    if (id.equals(widget.value)) {
                        // indexOf returns the first matching id, so if two options share an id the
                        // name of the first one is shown.
                        selectHolder.dropLayout.setText(names.get(ids.indexOf(id)));
                        widget.value = id;
                        found = true;
                        break;
                    }
                }
                // Worked case: with ids ["a","b"] and names ["A","B"], a value of "b" shows "B"
                // and stays "b". A value of "z" matches nothing and is cleared to null. When ids
                // is empty, the value is left untouched because there is nothing to check it
                // against.
                if (!found && !ids.isEmpty()) {
                    widget.value = null;
                }
                break;
            case 4:
                final TextHolder textHolder = (TextHolder) holder;
                textHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // Read-only text row: only the hint is taken from the widget. The notes and icon
                // blocks below always set both content and visibility, so a recycled holder loses
                // whatever an earlier widget showed.
                textHolder.contentView.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);
                if (!TextUtils.isEmpty(widget.notes)) {
                    textHolder.noteView.setText(widget.notes);
                    textHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    textHolder.noteView.setText("");
                    textHolder.noteView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(widget.icon)) {
                    ImageLoader.loadDefault(context, widget.icon, textHolder.iconView);
                    textHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    // setImageResource(0) clears any image left from a previous bind before the
                    // view is hidden.
                    textHolder.iconView.setImageResource(0);
                    textHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 5:
                final TextAreaHolder textAreaHolder = (TextAreaHolder) holder;
                textAreaHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // Same binding as the read-only text row, using the text area layout.
                textAreaHolder.contentView.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);
                if (!TextUtils.isEmpty(widget.notes)) {
                    textAreaHolder.noteView.setText(widget.notes);
                    textAreaHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    textAreaHolder.noteView.setText("");
                    textAreaHolder.noteView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(widget.icon)) {
                    ImageLoader.loadDefault(context, widget.icon, textAreaHolder.iconView);
                    textAreaHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    textAreaHolder.iconView.setImageResource(0);
                    textAreaHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 6:
                final EditTextHolder editTextHolder = (EditTextHolder) holder;
                editTextHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // The watcher from the previous bind is kept in the EditText's tag. Removing it
                // before setText stops that old watcher from copying this widget's text into the
                // widget the holder showed before.
                final Object tag = editTextHolder.contentEdit.getTag();
                if (tag instanceof TextWatcher) {
                    editTextHolder.contentEdit.removeTextChangedListener((TextWatcher) editTextHolder.contentEdit.getTag());
                }
                // setText runs while no watcher is attached, so filling the field does not echo
                // the value back through afterTextChanged.
                editTextHolder.contentEdit.setText(TextUtils.isEmpty(widget.value) ? "" : widget.value);
                editTextHolder.contentEdit.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);
                // Only afterTextChanged does anything: each edit replaces widget.value with the
                // full current text, so the widget always holds what is on screen.
                final TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        widget.value = s.toString();
                    }
                };

                editTextHolder.contentEdit.addTextChangedListener(textWatcher);

                // Stored in the tag so the next bind of this recycled holder can find and remove
                // it.
                editTextHolder.contentEdit.setTag(textWatcher);
                // Plain text is set first on every bind, so a holder reused from a numeric field
                // does not keep the number keyboard. It is also the result when extendAttr is
                // empty, is not valid JSON, or has no keyboardType key, because the JSON failures
                // are caught below.
                editTextHolder.contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                if (!TextUtils.isEmpty(widget.extendAttr)) {
                    try {
                        final JSONObject jsonObject = new JSONObject(widget.extendAttr);
                        final String keyboardType = jsonObject.getString("keyboardType");
                        // Example: extendAttr {"keyboardType":"1"} gives decimal number input,
                        // while {"keyboardType":"2"} sets plain text again.
                        if ("1".equals(keyboardType)) {
                            editTextHolder.contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else {
                            editTextHolder.contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(widget.notes)) {
                    editTextHolder.noteView.setText(widget.notes);
                    editTextHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    editTextHolder.noteView.setText("");
                    editTextHolder.noteView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(widget.icon)) {
                    ImageLoader.loadDefault(context, widget.icon, editTextHolder.iconView);
                    editTextHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    editTextHolder.iconView.setImageResource(0);
                    editTextHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 7:
                final EditTextAreaHolder editTextAreaHolder = (EditTextAreaHolder) holder;
                editTextAreaHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // Same watcher swap as the single-line edit row: detach the old watcher, fill the
                // text, then attach and tag a new one.
                final Object tag2 = editTextAreaHolder.contentEdit.getTag();
                if (tag2 instanceof TextWatcher) {
                    editTextAreaHolder.contentEdit.removeTextChangedListener((TextWatcher) editTextAreaHolder.contentEdit.getTag());
                }
                editTextAreaHolder.contentEdit.setText(TextUtils.isEmpty(widget.value) ? "" : widget.value);
                editTextAreaHolder.contentEdit.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);
                final TextWatcher textWatcher2 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        widget.value = s.toString();
                    }
                };
                editTextAreaHolder.contentEdit.addTextChangedListener(textWatcher2);
                editTextAreaHolder.contentEdit.setTag(textWatcher2);
                // Starts as multi-line text, and the JSON block below may replace this.
                editTextAreaHolder.contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                try {
                    // Unlike the single-line row, extendAttr is parsed without an emptiness check.
                    // A null or empty string makes the JSONObject constructor throw, which the
                    // catch handles, so the multi-line type set above stays. A keyboardType of 1
                    // gives decimal number input, and any other number sets TYPE_CLASS_TEXT
                    // without the multi-line flag.
                    final JSONObject jsonObject = new JSONObject(widget.extendAttr);
                    final int keyboardType = jsonObject.getInt("keyboardType");
                    if (keyboardType == 1) {
                        editTextAreaHolder.contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else {
                        editTextAreaHolder.contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(widget.notes)) {
                    editTextAreaHolder.noteView.setText(widget.notes);
                    editTextAreaHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    editTextAreaHolder.noteView.setText("");
                    editTextAreaHolder.noteView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(widget.icon)) {
                    ImageLoader.loadDefault(context, widget.icon, editTextAreaHolder.iconView);
                    editTextAreaHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    editTextAreaHolder.iconView.setImageResource(0);
                    editTextAreaHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 8:
                final FileHolder fileHolder = (FileHolder) holder;
                fileHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // Four-column grid. Binding puts at most one image into it, built from the
                // widget's stored path.
                final ArrayList<ImageItem> items = new ArrayList<>();
                fileHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
                final ImageAdapter imageAdapter = new ImageAdapter(items, context);
                fileHolder.recyclerView.setAdapter(imageAdapter);
                // When both fields are set, value wins because it is assigned after localPath. For
                // example, localPath p1 and value p2 give an item whose path is p2.
                if (!TextUtils.isEmpty(widget.value)||!TextUtils.isEmpty(widget.localPath)) {
                    ImageItem imageItem = new ImageItem();
                    if(!TextUtils.isEmpty(widget.localPath)) {
                        imageItem.path = widget.localPath;
                    }
                    if(!TextUtils.isEmpty(widget.value)) {
                        imageItem.path = widget.value;
                    }
                    items.add(imageItem);
                    imageAdapter.notifyDataSetChanged();
                }
                // onAddClick reports this row's adapter position, while a long press, which removes
                // the image, reports the image index inside the grid. The position argument
                // therefore means different things in the two callbacks. setListener must have
                // been called before either is tapped.
                imageAdapter.setListener(new ImageAdapter.ImageActionListener() {
                    @Override
                    public void onAddClick() {
                        // Reports the bind-time row position and its widget; no image is added
                        // here.
                        listener.onItemAdd(finalPosition, widget);
                    }

                    @Override
                    public void onImageClick(int position) {
                    }

                    @Override
                    public void onImageLongClick(int position) {
                        listener.onItemRemove(position, widget);
                    }
                });
                break;
            case 9:
                final DateHolder dateHolder = (DateHolder) holder;
                dateHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                dateHolder.contentView.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);
                // Each tap creates a new DatePickDialog. Its listener shows the picked date string
                // and stores that same string in widget.value; the timestamp argument is not used.
                dateHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatePickDialog datePickDialog = new DatePickDialog(context);
                        datePickDialog.setListener(new DatePickDialog.DateSelectListener() {
                            @Override
                            public void onDateSelected(String date, long timestamp) {
                                dateHolder.contentView.setText(date);
                                // Concatenating with "" turns a null date into the text "null"
                                // rather than storing null.
                                widget.value = "" + date;
                            }
                        });
                    }
                });
                if (!TextUtils.isEmpty(widget.value)) {
                    dateHolder.contentView.setText(widget.value);
                }
                break;
            case 10:
                final SwitchHolder switchHolder = (SwitchHolder) holder;
                switchHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // The listener is attached before the checked state is restored. Whether
                // setChecked calls it depends on SwitchButton, so the branch below assigns
                // widget.value explicitly in either case.
                switchHolder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            widget.value = "1";
                        } else {
                            widget.value = "0";
                        }
                    }
                });
                // Normalises value to "1" or "0". "1" stays on, while null, "0" or any other
                // string is shown as off and rewritten to "0".
                if ("1".equals(widget.value)) {
                    switchHolder.switchButton.setChecked(true);
                    widget.value = "1";
                } else {
                    switchHolder.switchButton.setChecked(false);
                    widget.value = "0";
                }
                break;
            case 11:
                final GroupHolder groupHolder = (GroupHolder) holder;
                // Group headers show widget.name, not widget.title.
                groupHolder.titleView.setText(TextUtils.isEmpty(widget.name) ? "" : widget.name);
                break;
            case 12:
                final AddRadioHolder addHolder = (AddRadioHolder) holder;
                addHolder.optionList.setLayoutManager(new LinearLayoutManager(context));
                // The option list exists only in these closures and starts with one blank
                // OptionValue. Each bind of this row builds it anew, so a rebind starts over with
                // a single blank option.
                final List<OptionValue> options = new ArrayList();
                options.add(new OptionValue());
                final OptionAdapter addOptionAdapter = new OptionAdapter(options, context);
                addHolder.optionList.setAdapter(addOptionAdapter);
                addHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appends another blank option and redraws the nested list.
                        options.add(new OptionValue());
                        addOptionAdapter.notifyDataSetChanged();
                    }
                });
                addHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the widget at the position captured when this row was bound,
                        // then redraws every row.
                        widgets.remove(finalPosition);
                        notifyDataSetChanged();
                    }
                });
                addHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validation runs in order. An empty title shows a toast and stops.
                        // Otherwise, any option with an empty name shows a second toast. Only when
                        // every option has a name is the widget converted.
                        final String s = addHolder.titleEdit.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ((BaseActivity) context).toast("请填写标题内容");
                        } else if (options.size() > 0) {
                            boolean isNull = false;
                            for (OptionValue option : options) {
                                if (TextUtils.isEmpty(option.name)) {
                                    isNull = true;
                                    break;
                                }
                            }
                            if (isNull) {
                                ((BaseActivity) context).toast("请添加选项内容");
                            } else {
                                // inputType "1" makes getItemViewType return 1, so after
                                // notifyDataSetChanged this widget is bound again as a radio row,
                                // with options read from the JSON written below. sort records the
                                // bind position as a string; for example, position 3 becomes "3".
                                widget.inputType = "1";
                                widget.title = addHolder.titleEdit.getText().toString();
                                widget.isDyncOption = "0";
                                widget.isShow = "1";
                                widget.sort = finalPosition + "";
                                // Written with the adapter's gson field; the radio bind later
                                // reads it back with the protected-field exclusion.
                                widget.optionValues = gson.toJson(options);
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            case 13:
                final AddCheckboxHolder addCheckboxHolder = (AddCheckboxHolder) holder;
                addCheckboxHolder.optionList.setLayoutManager(new LinearLayoutManager(context));
                // Starts with two blank options, one more than the radio builder.
                final List<OptionValue> options2 = new ArrayList();
                options2.add(new OptionValue());
                options2.add(new OptionValue());
                final OptionEditAdapter addOptionAdapter2 = new OptionEditAdapter(options2, context);
                addCheckboxHolder.optionList.setAdapter(addOptionAdapter2);
                addCheckboxHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appends a blank option, as in the radio builder.
                        options2.add(new OptionValue());
                        addOptionAdapter2.notifyDataSetChanged();
                    }
                });
                addCheckboxHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes this builder's widget by its bind-time position, as in the radio
                        // builder.
                        widgets.remove(finalPosition);
                        notifyDataSetChanged();
                    }
                });
                addCheckboxHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same validation order as the radio builder: the title first, then every
                        // option name.
                        final String s = addCheckboxHolder.titleEdit.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ((BaseActivity) context).toast("请填写标题内容");
                        } else if (options2.size() > 0) {
                            boolean isNull = false;
                            for (OptionValue option : options2) {
                                if (TextUtils.isEmpty(option.name)) {
                                    isNull = true;
                                    break;
                                }
                            }
                            if (isNull) {
                                ((BaseActivity) context).toast("请添加选项内容");
                            } else {
                                // inputType "2" turns the widget into a checkbox row on the next
                                // bind; the other fields are set as in the radio builder.
                                widget.inputType = "2";
                                widget.title = addCheckboxHolder.titleEdit.getText().toString();
                                widget.isDyncOption = "0";
                                widget.isShow = "1";
                                widget.sort = finalPosition + "";
                                widget.optionValues = gson.toJson(options2);
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            case 14:
                final AddTextHolder addTextHolder = (AddTextHolder) holder;
                // No option list here, only delete and finish.
                addTextHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        widgets.remove(finalPosition);
                        notifyDataSetChanged();
                    }
                });
                addTextHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the title is validated; this builder has no options to check.
                        final String s = addTextHolder.titleEdit.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ((BaseActivity) context).toast("请填写标题内容");
                        } else {
                            // inputType "5" is a text area. getItemViewType then picks the
                            // editable or read-only layout from isReadOnly, which this builder
                            // does not set. The typed title is copied into both title and
                            // placeholder, so the resulting field shows the title as its hint.
                            widget.inputType = "5";
                            widget.title = addTextHolder.titleEdit.getText().toString();
                            widget.placeholder = addTextHolder.titleEdit.getText().toString();
                            widget.isDyncOption = "0";
                            widget.isShow = "1";
                            widget.sort = finalPosition + "";
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 15:
                final AddFileHolder addFileHolder = (AddFileHolder) holder;
                addFileHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes this builder's widget by its bind-time position.
                        widgets.remove(finalPosition);
                        notifyDataSetChanged();
                    }
                });
                addFileHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with the text builder, only a non-empty title is required.
                        final String s = addFileHolder.titleEdit.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ((BaseActivity) context).toast("请填写标题内容");
                        } else {
                            // inputType "6" makes the widget a file row (view type 8) on the next
                            // bind, with title and placeholder both taken from the typed title.
                            widget.inputType = "6";
                            widget.title = addFileHolder.titleEdit.getText().toString();
                            widget.placeholder = addFileHolder.titleEdit.getText().toString();
                            widget.isDyncOption = "0";
                            widget.isShow = "1";
                            widget.sort = finalPosition + "";
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
        }

    }

    /**
     * Reads the shared list directly, so a removal made by a delete button changes the count as
     * soon as notifyDataSetChanged runs.
     */
    @Override
    public int getItemCount() {
        return widgets.size();
    }

    /**
     * Translates the string inputType into a view type. The numbers differ from inputType in
     * several places: "6" gives 8, "7" gives 9, and both "8" and "9" give the switch type 10. Any
     * other string, including null, "10" and "11", falls through to 11, the group header.
     */
    @Override
    public int getItemViewType(int position) {
        Widget widget = widgets.get(position);
        String inputType = widget.inputType;
        if ("1".equals(inputType)) {
            return 1;
        } else if ("2".equals(inputType)) {
            return 2;
        } else if ("3".equals(inputType)) {
            return 3;
        } else if ("4".equals(inputType)) {
            // isReadOnly 0 means editable. inputType "4" with isReadOnly 0 gives 6 (EditText row);
            // any other isReadOnly value gives 4 (read-only TextView row).
            if (widget.isReadOnly == 0) {
                return 6;
            }
            return 4;
        } else if ("5".equals(inputType)) {
            // Same rule for text areas: isReadOnly 0 gives the editable type 7, and anything else
            // gives the read-only type 5.
            if (widget.isReadOnly == 0) {
                return 7;
            }
            return 5;
        } else if ("6".equals(inputType)) {
            return 8;
        } else if ("7".equals(inputType)) {
            return 9;
        } else if ("8".equals(inputType)) {
            return 10;
        } else if ("9".equals(inputType)) {
            return 10;
        } else if ("12".equals(inputType)) {
            return 12;
        } else if ("13".equals(inputType)) {
            return 13;
        } else if ("14".equals(inputType)) {
            return 14;
        } else if ("15".equals(inputType)) {
            return 15;
        }
        return 11;
    }

    /**
     * Title plus the nested list, which receives a new SingleCheckAdapter on each bind.
     */
    public class RadioHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ZRecyclerView recyclerView;

        public RadioHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Title plus the nested list, which receives a new CheckboxOptionAdapter on each bind.
     */
    public class CheckboxHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ZRecyclerView recyclerView;

        public CheckboxHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Title plus the drop-down layout, whose text shows the chosen option's name while
     * widget.value holds its id.
     */
    public class SelectHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private DropChooseLayout dropLayout;

        public SelectHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dropLayout = (DropChooseLayout) itemView.findViewById(R.id.dc);
        }
    }

    /**
     * Read-only text row; contentView only receives the placeholder as its hint.
     */
    public class TextHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        private TextView noteView;
        private ImageView iconView;

        public TextHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    public class TextAreaHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        private TextView noteView;
        private ImageView iconView;

        public TextAreaHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * contentEdit's tag carries the TextWatcher installed by the last bind, which the next bind
     * removes.
     */
    public class EditTextHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private EditText contentEdit;
        private TextView noteView;
        private ImageView iconView;

        public EditTextHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentEdit = (EditText) itemView.findViewById(R.id.et_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Multi-line counterpart of EditTextHolder; the tag holds the watcher in the same way.
     */
    public class EditTextAreaHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private EditText contentEdit;
        private TextView noteView;
        private ImageView iconView;

        public EditTextAreaHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentEdit = (EditText) itemView.findViewById(R.id.et_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Title plus the four-column image grid driven by an ImageAdapter.
     */
    public class FileHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ZRecyclerView recyclerView;

        public FileHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * rootLayout is the tap target that opens the date dialog, and contentView shows the chosen
     * date or the placeholder hint.
     */
    public class DateHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        private TextView noteView;
        private ImageView iconView;
        private LinearLayout rootLayout;

        public DateHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_linear);
        }
    }

    /**
     * switchButton's listener writes "1" or "0" into widget.value.
     */
    public class SwitchHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView noteView;
        private ImageView iconView;
        private SwitchButton switchButton;

        public SwitchHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            switchButton = (SwitchButton) itemView.findViewById(R.id.switch_button);
        }
    }

    /**
     * Group header; used for view type 11 and for any view type without its own branch.
     */
    public class GroupHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public GroupHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Builder row for a single-choice question. addView appends a blank option, deleteView removes
     * the widget from the list, and finishView validates the input and converts the widget to
     * inputType "1".
     */
    public class AddRadioHolder extends RecyclerView.ViewHolder {

        private TextView addView;

        private TextView finishView;

        private TextView deleteView;

        private ZRecyclerView optionList;

        private EditText titleEdit;

        public AddRadioHolder(View view) {
            super(view);
            addView = (TextView) view.findViewById(R.id.tv_add);
            finishView = (TextView) view.findViewById(R.id.tv_finish);
            deleteView = (TextView) view.findViewById(R.id.tv_delete);
            optionList = (ZRecyclerView) view.findViewById(R.id.rv);
            titleEdit = (EditText) view.findViewById(R.id.et_title);
        }
    }

    /**
     * Builder row for a multiple-choice question, with the same controls as AddRadioHolder; on
     * finish it converts the widget to inputType "2".
     */
    public class AddCheckboxHolder extends RecyclerView.ViewHolder {

        private TextView addView;

        private TextView finishView;

        private TextView deleteView;

        private ZRecyclerView optionList;

        private EditText titleEdit;

        public AddCheckboxHolder(View view) {
            super(view);
            addView = (TextView) view.findViewById(R.id.tv_add);
            finishView = (TextView) view.findViewById(R.id.tv_finish);
            deleteView = (TextView) view.findViewById(R.id.tv_delete);
            optionList = (ZRecyclerView) view.findViewById(R.id.rv);
            titleEdit = (EditText) view.findViewById(R.id.et_title);
        }
    }

    /**
     * Builder row for a text area question; on finish, titleEdit supplies both the title and the
     * placeholder.
     */
    public class AddTextHolder extends RecyclerView.ViewHolder {

        private TextView finishView;

        private TextView deleteView;

        private EditText contentEdit;

        private EditText titleEdit;

        public AddTextHolder(View view) {
            super(view);
            finishView = (TextView) view.findViewById(R.id.tv_finish);
            deleteView = (TextView) view.findViewById(R.id.tv_delete);
            titleEdit = (EditText) view.findViewById(R.id.et_title);
            contentEdit = (EditText) view.findViewById(R.id.et_content);
        }
    }

    /**
     * Builder row for a file question; on finish, titleEdit supplies both the title and the
     * placeholder.
     */
    public class AddFileHolder extends RecyclerView.ViewHolder {

        private TextView finishView;

        private TextView deleteView;

        private EditText titleEdit;
        private ImageView iconView;

        public AddFileHolder(View view) {
            super(view);
            finishView = (TextView) view.findViewById(R.id.tv_finish);
            deleteView = (TextView) view.findViewById(R.id.tv_delete);
            titleEdit = (EditText) view.findViewById(R.id.et_title);
            iconView = (ImageView) view.findViewById(R.id.iv);
        }
    }

    /**
     * Null until setListener is called. It is read only inside the file row's image callbacks.
     */
    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks raised only by file rows (view type 8). Each one passes the row's Widget so the
     * receiver can update it, for example by setting value or localPath before the row is bound
     * again.
     */
    public interface OnItemActionListener{
        void onItemAdd(int position, Widget widget);
        void onItemRemove(int position, Widget widget);
    }
}
