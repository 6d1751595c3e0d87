/*
 * Retrofit callback for a history request on WonHistoryActivity. Both outcomes stop the refresh
 * spinner. A reply replaces the activity's shared items list with the received records and
 * attaches a new HistoryAdapter over that same list. A failure shows the error message as a toast.
 */
package S0;

import android.widget.Toast;

import com.ralrotra.app.activityclass.WonHistoryActivity;
import com.ralrotra.app.adapterclass.HistoryAdapter;
import com.ralrotra.app.responseclass.HistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryCallback implements Callback<HistoryResponse> {
    public final WonHistoryActivity activity;

    public HistoryCallback(WonHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
        activity.refreshLayout.setRefreshing(false);
        activity.items.clear();
        activity.items.addAll(response.body().data);
        activity.historyList.setAdapter(new HistoryAdapter(activity.items));
        // An empty result still replaces the list and adapter, so the old rows disappear before
        // this toast shows.
        if (activity.items.isEmpty()) Toast.makeText(activity, "No records found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<HistoryResponse> call, Throwable t) {
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
