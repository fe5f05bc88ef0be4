/*
 * Caches a list row's title TextView and keeps the whole row as rootView, which ContentAdapter
 * uses as the tap target.
 */
package app.content.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public TextView titleView;


    public TitleViewHolder(View view){
        super(view);

        // get UI elements from view
        this.titleView = (TextView) view.findViewById(R.id.id_title);

        ConstraintLayout cl = view.findViewById(R.id.id_item_c);

        // rootView is the entire inflated row, so a tap anywhere on it triggers the click
        // listener.
        this.rootView = view;
    }

}
