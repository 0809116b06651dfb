/*
 * Defines the contracts linking a screen, its presenter and the network runner: the presenter
 * starts requests through the runner and relays the runner's result or error back to the view.
 */
package com.app.marathipaisa.retrofitService;

import retrofit2.Call;

public interface IMainInterface {

    interface presenter {
        void setServiceData(String mServiceType, Call<Object> mCall);

        void onDestroy();

        void onRefreshButtonClick();

        void requestDataFromServer();
    }

    interface MainView {
        void showProgress();

        void hideProgress();

        void onRequestCompleted(Object response, String serviceType);

        void onResponseFailure(Throwable throwable);
    }

    interface GetServiceIntractor {

        /**
         * Exactly one of these two methods is invoked per sent call.
         */
        interface OnFinishedListener {
            void onFinished(Object response);

            void onFailure(Throwable t);
        }

        void getServiceData(OnFinishedListener onFinishedListener, Call<Object> mCall);
    }
}
