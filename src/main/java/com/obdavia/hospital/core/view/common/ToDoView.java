package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ToDoItem;

import java.util.List;

public interface ToDoView extends ErrorView {
    void showToDoItems(List<ToDoItem> items);

    void appendToDoItems(List<ToDoItem> items);

    void refresh();
}
