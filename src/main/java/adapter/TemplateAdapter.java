/*
 * Binds a caller-owned list of TemplateItem to cells inflated from the layout resource passed in,
 * so one adapter serves several item layouts. Each bind copies the item's drawable and title into
 * the cell, looking the item up by position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import items.TemplateItem;

import java.util.ArrayList;

/** Shows each TemplateItem's icon and title in the given item layout; clicks are the caller's. */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
    private final ArrayList<TemplateItem> items;
    /**
     * Any layout given here must contain views with the ids template_icon and template_title;
     * otherwise findViewById returns null and the first bind throws.
     */
    private final int layoutRes;

    public TemplateAdapter(ArrayList<TemplateItem> items, int layoutRes) {
        this.items = items;
        this.layoutRes = layoutRes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon.setImageDrawable(items.get(position).getIcon());
        holder.title.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        /**
         * The lookups run once per holder, and recycled holders reuse them.
         */
        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.template_icon);
            title = view.findViewById(R.id.template_title);
        }
    }
}
