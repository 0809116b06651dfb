/*
 * Shows the list of downloadable documents for one document id taken from the starting intent.
 * onCreate sets up a vertical list. When a network connection is available, it builds a request
 * from the stored user id, the token and that id, and hands it to a presenter under the
 * DrecDownload_Get_List tag. The presenter reports back through onRequestCompleted, which turns
 * the reply into DownloadDocsListVo items and attaches an adapter, or through onResponseFailure,
 * which shows a toast.
 */
package com.app.marathipaisa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.adapters.DownloadlDocsAdapter;
import com.app.marathipaisa.modelVo.DownloadDocsListVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;

public class DownloadsdocsActivity extends AppCompatActivity implements IMainInterface.MainView{
    RecyclerView rcydowndoclist;
    ArrayList<DownloadDocsListVo> downloadListVos;
    private IMainInterface.presenter mPresenter;
    ImageView backbutton;
    String downloadid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadsdocs);

       // This is null when the starting intent carries no "docid" extra, and it is passed to the
       // request as it is.
       downloadid=getIntent().getStringExtra("docid");

        rcydowndoclist=(RecyclerView)findViewById(R.id.rcydowndoclist);
        backbutton=(ImageView)findViewById(R.id.backbutton);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DownloadsdocsActivity.this);
        rcydowndoclist.setLayoutManager(linearLayoutManager);

        mPresenter = new MainPresenter(this, new GetServiceIntractor());

        // Without a connection nothing is requested and no message is shown, so the list stays
        // empty with no adapter set.
        if (Utility.isNetworkConnectionAvailable(DownloadsdocsActivity.this)) {

            Call<Object>call = App.getRestClient().getAppService().getdowloaddocslist(
                    SharedPref.getString(DownloadsdocsActivity.this, SharedPref.USERID),
                    SharedPref.getString(DownloadsdocsActivity.this, SharedPref.TOKEN),
                    downloadid);

            // The tag set here is what onRequestCompleted checks before it parses the reply.
            mPresenter.setServiceData(Constants.DrecDownload_Get_List, call);
            mPresenter.requestDataFromServer();

        }

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty, so this screen shows no loading indicator while the request runs.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        Toast.makeText(this, "Something went wrong...Error message: " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestCompleted(Object response, String requestTag) {
        if (requestTag.equals(Constants.DrecDownload_Get_List)) {
            try {

                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<DownloadDocsListVo>>() {
                }.getType();

                // The reply arrives as an untyped Object, so it is written back to JSON text and
                // read again with the TypeToken to get a typed list.
                downloadListVos = gson.fromJson(gson.toJson(response), listType);
                DownloadlDocsAdapter downloadlDocsAdapter=new DownloadlDocsAdapter(DownloadsdocsActivity.this,downloadListVos);
                rcydowndoclist.setAdapter(downloadlDocsAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
