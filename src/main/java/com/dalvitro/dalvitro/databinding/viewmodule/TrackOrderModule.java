/*
 * Wraps one tracking result bean for data binding, exposing the bean plus the time and message of
 * its first origin point. Both text getters return an empty string when the origin-point list is
 * null or empty, so bindings never receive null from them.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garrivan.domain.entity.TrackOrderEntity;
import com.garrivan.domain.utils.DateUtils;

public class TrackOrderModule extends BaseObservable {

    private TrackOrderEntity.ResultBean trackOrderEntity;

    public TrackOrderModule(TrackOrderEntity.ResultBean trackOrderEntity){
        this.trackOrderEntity = trackOrderEntity;
    }

    @Bindable
    public TrackOrderEntity.ResultBean getProductEntity() {
        return trackOrderEntity;
    }

    @Bindable
    public String getTime() {

        // Only index 0 is read: with three points, just the first entry's checkpoint time is
        // formatted.
        if (trackOrderEntity.getOriginPoints() != null && trackOrderEntity.getOriginPoints().size() > 0) {
            return DateUtils.formatDate2(trackOrderEntity.getOriginPoints().get(0).getCheckpointTime());
        }

        return "";
    }

    @Bindable
    public String getMessage() {
        if (trackOrderEntity.getOriginPoints() != null && trackOrderEntity.getOriginPoints().size() > 0) {
            return trackOrderEntity.getOriginPoints().get(0).getMessage();
        }

        return "";
    }
}
