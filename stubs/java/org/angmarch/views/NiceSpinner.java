// Stand-in for NiceSpinner (org.angmarch.views, not served by any registry): only the members this app calls.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item's text; a tap opens a list of all items, and the one picked becomes the
 * selection and is reported to the item click and item selected listeners with its position.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> clickListeners = new ArrayList<>();
    private AdapterView.OnItemSelectedListener selectedListener;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        // An index outside the items only blanks the text in this stub; NiceSpinner throws
        // IllegalArgumentException.
        setText(position >= 0 && position < items.size() ? String.valueOf(items.get(position)) : "");
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        clickListeners.add(listener);
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        // The choice is offered in an AlertDialog list here, whereas NiceSpinner shows a dropdown
        // popup under the view.
        dialog[0] = new AlertDialog.Builder(getContext())
                .setItems(labels, (d, position) -> {
                    setSelectedIndex(position);
                    AdapterView<?> parent = dialog[0].getListView();
                    for (AdapterView.OnItemClickListener listener : clickListeners) {
                        listener.onItemClick(parent, this, position, position);
                    }
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(parent, this, position, position);
                    }
                })
                .show();
    }
}
