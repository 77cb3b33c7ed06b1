/*
 * Adapts two parallel string arrays into list rows, with each row's title from creatures and its
 * subtitle from subTexts at the same position. The row count comes from creatures, so subTexts
 * must be at least as long. Inflated rows carry a ViewHolder tag so recycled views skip the view
 * lookups.
 */
package com.garlania.planetofhorrors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomList extends ArrayAdapter<String> {
    private final String[] creatures;
    private final String[] subTexts;

    CustomList(Context context, String[] creatures,String[] subText) {
        super(context, R.layout.custom_list, creatures);
        this.creatures = creatures;
        this.subTexts=subText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater=LayoutInflater.from(getContext());
        // A null convertView means no recycled row is available, so one is inflated and its
        // TextViews are cached in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.creatureSubText=convertView.findViewById(R.id.custom_list_sub);
            viewHolder.creatureTitle=convertView.findViewById(R.id.custom_list_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.creatureTitle.setText(creatures[position]);
        // The subtitle uses the same position index as the title.
        viewHolder.creatureSubText.setText(subTexts[position]);
        return convertView;
    }

    // View lookup cache
    protected static class ViewHolder {
        TextView creatureTitle;
        TextView creatureSubText;
    }
}
