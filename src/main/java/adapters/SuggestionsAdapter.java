/*
 * Shows the geocoder's address suggestions in a RecyclerView, binding each row through
 * PlaceRowBinder and reporting taps as the holder's current position plus the tapped target. The
 * list is public and replaced whole by setAddresses, which does not notify the adapter, so callers
 * must do that after replacing it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pe.velsatro.android.model.Server;
import pe.velsatro.android.util.CustomAddress;
import pe.velsatro.android.vo.BtnType;

/**
 * The places the geocoder suggests for the typed text, one row each.
 */
public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ViewHolder> {

    public interface SuggestionClickListener {
        void onSuggestionClicked(int position, BtnType trigger);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ArrayList<CustomAddress> addresses = new ArrayList<>();

    private final Context context;
    private final int resource;
    private final SuggestionClickListener clickListener;

    public SuggestionsAdapter(Context context, int resource, Server server, SuggestionClickListener clickListener) {
        this.context = context;
        this.resource = resource;
        this.clickListener = clickListener;
    }

    public void setAddresses(ArrayList<CustomAddress> addresses) {
        this.addresses = addresses;
    }

    public CustomAddress getAddress(int position) {
        return addresses.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CustomAddress address = addresses.get(position);
        // With at least one address line (max index 0 or more) the first line is the title; a max
        // index of -1 means no lines, and the address's name is used instead.
        String title = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getName();
        PlaceRowBinder.bind(holder.itemView, title, address.getSubtitle(false),
                trigger -> clickListener.onSuggestionClicked(holder.getAdapterPosition(), trigger));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
}
