/*
 * Loads message texts from the server into the session held by BaseApplication. message starts two
 * independent requests, one for the fixed list of message codes and one for share messages. Each
 * request injects this object from the application component, runs on the component's thread
 * executor and delivers on its post-execution scheduler. The nested subscribers store each
 * received entity under its id in the matching session map. They ignore errors and completion, so
 * a failed request leaves the maps as they were.
 */
package com.dalvitro.dalvitro.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitro.dalvitro.internal.dl.components.ApplicationComponent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.ShareMessageEntity;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.ResponseFilter;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MessageUtils {
    /**
     * Sent as one comma-separated argument to allMessage, so a code not listed here is not
     * requested.
     */
    private static final String messageCode = "M1018,M1032,M1033,M1034,M1035,M1036,M1037,M1038,M1039,M1040,M1041,M1042,M1043,M1044,M1045,M1046,M1047,M1050,M1051,M1052,M1053,M1068,M1069,M1071,M1072,M1073,M1074,M1075,M1076,M1077,M1080,M1081,M1082,M1083,M1084,M1088,M1092,M1105,M1113,M1114,M1115,M1116,M1117,M1129,M1131,M1132,M1133,M1134,M1136,M1138,M1140,M1147,M1149,M1165,M1166,M1171,M1173,M1174,M1175,M1177,M1178,M1179,M1180,M1184,M1186,M1187,M1204,M1205,M1206,M1209,M1212,M1214,M1213,M1220,M1250,M1244";

    private void shareMessage(AppCompatActivity context) {
        // The cast needs the activity's Application to be a BaseApplication.
        ApplicationComponent component = ((BaseApplication) context.getApplication()).getApplicationComponent();
        component.inject(this);
        ApiConnection.getInstance(context)
                .createApi(AppApi.class)
                .shareMessage()
                .map(new ResponseFilter<ArrayList<ShareMessageEntity>>())
                .observeOn(component.postExecutionThread().getScheduler())
                .subscribeOn(Schedulers.from(component.threadExecutor()))
                .subscribeWith(new ShareMessageSubscriber());
    }

    /**
     * Both calls only subscribe and return at once. Results arrive later, with no order between
     * the two requests.
     */
    public void message(BaseActivity context) {
        allMessage(context);
        shareMessage(context);
    }

    private void allMessage(AppCompatActivity context) {
        ApplicationComponent component = ((BaseApplication) context.getApplication()).getApplicationComponent();
        component.inject(this);
        ApiConnection.getInstance(context)
                .createApi(AppApi.class)
                .allMessage(messageCode)
                .map(new ResponseFilter<ArrayList<MessageEntity>>())
                .observeOn(component.postExecutionThread().getScheduler())
                .subscribeOn(Schedulers.from(component.threadExecutor()))
                .subscribeWith(new MessageSubscriber());
    }

    /**
     * Being a static nested class, it holds no reference to the activity. onNext writes the
     * session map on the post-execution scheduler's thread.
     */
    private static class MessageSubscriber extends DefaultObserver<ArrayList<MessageEntity>> {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onNext(ArrayList<MessageEntity> messageEntities) {
            for (MessageEntity entity : messageEntities) {
                BaseApplication.mSession.allMessages.put(entity.id, entity);
            }
        }
    }

    /**
     * Stores entities the same way as MessageSubscriber but extends DisposableObserver directly,
     * and it fills the share-message map.
     */
    private static class ShareMessageSubscriber extends DisposableObserver<ArrayList<ShareMessageEntity>> {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onNext(ArrayList<ShareMessageEntity> messageEntities) {
            for (ShareMessageEntity entity : messageEntities) {
                BaseApplication.mSession.shareMessage.put(entity.id, entity);
            }
        }
    }
}
