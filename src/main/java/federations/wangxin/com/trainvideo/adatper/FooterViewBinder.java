/*
 * Shows a Footer item by putting its value string into the tv_info text view of item_footer. The
 * holder finds the view once, and each bind only replaces the text.
 */
package federations.wangxin.com.trainvideo.adatper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import federations.wangxin.com.trainvideo.R;
import federations.wangxin.com.trainvideo.bean.Footer;

import me.drakeet.multitype.ItemViewBinder;

public class FooterViewBinder extends ItemViewBinder<Footer, FooterViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_footer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Footer footer) {
        holder.infoTv.setText(footer.value);
    }

    /**
     * Keeps the looked-up text view, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private TextView infoTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            infoTv = itemView.findViewById(R.id.tv_info);
        }
    }
}
