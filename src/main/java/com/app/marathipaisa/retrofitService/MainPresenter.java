/*
 * Keeps one pending Call and a service-type tag, sends the call through the runner, and forwards
 * the result or error to the view with its progress indicator. Every view access is guarded, so
 * callbacks that arrive after onDestroy are dropped.
 */
package com.app.marathipaisa.retrofitService;

import retrofit2.Call;

public class MainPresenter implements IMainInterface.presenter, IMainInterface.GetServiceIntractor.OnFinishedListener {
    private IMainInterface.MainView mainView;
    private IMainInterface.GetServiceIntractor getServiceIntractor;
    String mServiceType;
    Call<Object> mCall;

    public MainPresenter(IMainInterface.MainView mainView, IMainInterface.GetServiceIntractor getServiceIntractor) {
        this.mainView = mainView;
        this.getServiceIntractor = getServiceIntractor;
    }

    @Override
    public void setServiceData(String mServiceType, Call<Object> mCall) {
        this.mServiceType = mServiceType;
        this.mCall = mCall;
    }

    @Override
    public void onDestroy() {
        // Requests already in flight still complete, but their results are ignored from here on.
        mainView = null;
    }

    /**
     * Sends a fresh copy of mCall, as a call that was already executed cannot be sent again.
     */
    @Override
    public void onRefreshButtonClick() {
        if (mainView != null) {
            mainView.showProgress();
        }
        mCall = mCall.clone();
        getServiceIntractor.getServiceData(this, mCall);
    }

    @Override
    public void requestDataFromServer() {
        if (mainView != null) {
            mainView.showProgress();
        }
        // The stored call is sent as is, so setServiceData must come first; sending it a second
        // time throws IllegalStateException, which is why refresh clones it.
        getServiceIntractor.getServiceData(this, mCall);
    }

    @Override
    public void onFinished(Object response) {

        if (mainView != null) {
            // The tag stored by setServiceData lets one view tell apart replies from different
            // requests.
            mainView.onRequestCompleted(response, mServiceType);
            mainView.hideProgress();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (mainView != null) {
            mainView.onResponseFailure(t);
            mainView.hideProgress();
        }
    }
}
