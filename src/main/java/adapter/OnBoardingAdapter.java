/*
 * Feeds onboarding pages to a RecyclerView. Each row inflates item_on_boarding and is filled from
 * the OnBoardingItem at its position in the public list, which the owner fills directly.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.control.center.simplecontrol.R;

import java.util.ArrayList;

import model.OnBoardingItem;

public class OnBoardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount reads this list's size, so after changing it the owner has to call a notify
     * method for the rows to refresh.
     */
    public final ArrayList<OnBoardingItem> list = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_boarding, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed. It keeps
        // no view references, so binding looks each view up again.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnBoardingItem item = list.get(position);
        View page = holder.itemView;
        ((ImageView) page.findViewById(R.id.iv_guide)).setImageResource(item.image);
        ((TextView) page.findViewById(R.id.tv_title)).setText(item.title);
        TextView description = page.findViewById(R.id.tv_description);
        // A description of -1 marks a page without one. The view is hidden and gets no text, so a
        // recycled row keeps its old text but never shows it.
        description.setVisibility(item.description == -1 ? View.GONE : View.VISIBLE);
        if (item.description != -1) {
            description.setText(item.description);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
