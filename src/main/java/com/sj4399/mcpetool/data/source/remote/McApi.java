/*
 * Retrofit definition of the app's REST endpoints, returning RxJava observables parsed by Gson.
 */
package com.sj4399.mcpetool.data.source.remote;

import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.util.ResourceUtils;
import com.sj4399.mcpetool.data.source.entities.ForumHomeItemEntity;
import com.sj4399.mcpetool.data.source.entities.SkinEntity;
import com.sj4399.mcpetool.data.source.entities.SplashEntity;
import com.sj4399.mcpetool.data.source.entities.TopicEntity;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.schedulers.Schedulers;

public interface McApi {
    /**
     * Built once, when the interface is first used, with its base URL taken from a string
     * resource, so McpeApplication's context must be available by then. Calls run on the io
     * scheduler, which is why callers move results to the main thread with observeOn.
     */
    McApi INSTANCE = new Retrofit.Builder()
            .baseUrl(ResourceUtils.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build().create(McApi.class);

    @GET("splash")
    Observable<SplashEntity> getSplash();

    @GET("forum/circles")
    Observable<List<ForumHomeItemEntity>> getForumCircles(@Query("page") int page);

    @GET("forum/topics")
    Observable<List<TopicEntity>> getTopics(@Query("tagId") String tagId, @Query("kindId") String kindId, @Query("page") int page);

    @GET("skins/newest")
    Observable<List<SkinEntity>> getNewestSkins(@Query("page") int page);

    @GET("skins/detail")
    Observable<SkinEntity> getSkin(@Query("id") String id);
}
