/*
 * Adapts a list of MainMenuDataModel entries to RecyclerView rows inflated from item_mainmenu, and
 * binds only each entry's title. A tap on a row goes to at most one ListItemClickListener, along
 * with the row's position. The receiver can use that position to look up the entry in the same
 * list it passed to the constructor.
 */
package com.weldetor.weldetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.model.MainMenuDataModel;

import java.util.ArrayList;

/**
 * Binds the main menu items to the drawer's rows, one row per item showing its title.
 */
public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<MainMenuDataModel> mDataList;
    /**
     * Set after construction through setOnItemClickListener, and may stay null.
     */
    private ListItemClickListener listItemClickListener;

    /**
     * The list is kept by reference: the caller refills it in place and then notifies.
     */
    public MainMenuAdapter(Context context, ArrayList<MainMenuDataModel> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtVwTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
            // The holder itself is the row's click listener, so every row it creates reports taps
            // through onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (listItemClickListener != null) {
                // This is the position from the latest layout pass; it equals the index into
                // mDataList when the list has not changed since then.
                listItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mainmenu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtVwTitle.setText(mDataList.get(position).getTitle());
    }

    public interface ListItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(ListItemClickListener onItemClickListener) {
        listItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so a caller that refills the list must notify the
        // adapter before the next layout.
        return mDataList.size();
    }
}
