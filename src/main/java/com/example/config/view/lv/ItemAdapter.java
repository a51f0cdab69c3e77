/*
 * Feeds a list view with the given strings repeated three times, mapping every position back to an
 * item with modulo so the list can scroll through the same items more than once. getView reuses
 * rows through a ViewHolder stored as the view tag. It shows the wrapped item and colors only row
 * 1 opaque white and every other row semi-transparent white.
 */
package com.example.config.view.lv;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.config.R;

import java.util.List;

public class ItemAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;

    public ItemAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is three times the item count, so 4 strings give 12 rows.
        return items.size() * 3;
    }

    @Override
    public Object getItem(int position) {
        // With 4 items, position 7 maps to index 7 % 4 = 3.
        return items.get(position % items.size());
    }

    @Override
    public long getItemId(int position) {
        return position % items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.auto_up_down_item, parent, false);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The label is looked up again on every call, including for recycled views, so the holder
        // always points at the current row's text view.
        viewHolder.label= (TextView) convertView.findViewById(R.id.content);

        viewHolder.label.setText(items.get(position % items.size()));
        // The highlight depends on the absolute position, so only the second row overall is
        // opaque. "#7fffffff" is white at about half alpha.
        if(position==1){

            viewHolder.label.setTextColor(Color.parseColor("#ffffff"));
        }else{

            viewHolder.label.setTextColor(Color.parseColor("#7fffffff"));
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView label;
    }
}
