/*
 * Builder collects the game id, server id and success listener, then show creates the dialog and
 * hands itself to it. The positive button calls back into the builder to post the reservation, and
 * the negative button only closes the dialog. The builder must reach the dialog before it is
 * shown, because the button relies on it.
 */
package com.pribebex.intermodal.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.MCUtils;

/**
 * Asks to confirm a server's reservation, then posts it; the success listener runs once the server
 * has recorded it, and a refusal shows the server's message.
 */
public class ReserveNewZoneDialog extends DialogFragment {

    /**
     * Set only by Builder.show, and not kept in the fragment's arguments or saved state.
     */
    private Builder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定预约该区服吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sent as the dialog closes, so the outcome appears as a toast or through
                        // the listener, not in the dialog.
                        builder.reserve();
                    }
                })
                .create();
    }

    public static class Builder {

        private String gameId;
        private String serverId;
        /**
         * Called with a null view once the reservation succeeds, so the listener must not rely on
         * its argument.
         */
        private View.OnClickListener successReserve;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setServerId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder setSuccessReserve(View.OnClickListener successReserve) {
            this.successReserve = successReserve;
            return this;
        }

        /**
         * Shows the dialog under the fixed tag ReserveNewZoneDialog and returns it so the caller
         * may dismiss it.
         */
        public ReserveNewZoneDialog show(Activity activity, FragmentManager manager) {
            ReserveNewZoneDialog dialog = new ReserveNewZoneDialog();
            dialog.builder = this;
            dialog.show(manager, "ReserveNewZoneDialog");
            return dialog;
        }

        private void reserve() {
            // Object is the type argument because only the reply's code matters here, not its
            // data.
            OkGo.<McResponse<Object>>post(HttpCom.RESERVE_SERVER)
                    .tag(this)
                    .params("game_id", gameId)
                    .params("server_id", serverId)
                    .execute(new JsonCallback<McResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<McResponse<Object>> response) {
                            // Requires setSuccessReserve to have been called before the dialog was
                            // shown.
                            successReserve.onClick(null);
                        }

                        @Override
                        public void onError(Response<McResponse<Object>> response) {
                            // Shows only the server's message, or the network-failure text.
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    });
        }
    }
}
