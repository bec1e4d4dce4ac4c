/*
 * Turns an alert JSON element into a BaseAlertEntity subtype chosen by the integer at model.type,
 * values 1 to 6, and parses the whole element into that subtype. A single object is checked
 * directly; an array is scanned in order. A type outside 1 to 6, or an element that is neither an
 * object nor an array, gives null.
 */
package com.dalvitro.data.net;

import com.garrivan.domain.entity.AlertBannerEntity;
import com.garrivan.domain.entity.AlertCouponEntity;
import com.garrivan.domain.entity.AlertCreditEntity;
import com.garrivan.domain.entity.AlertOnlyTextEntity;
import com.garrivan.domain.entity.AlertProductListEntity;
import com.garrivan.domain.entity.AlertSmallImageAndTextEntity;
import com.garrivan.domain.entity.BaseAlertEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BaseAlertModuleAdapter implements JsonDeserializer<BaseAlertEntity> {

    @Override
    public BaseAlertEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            // A "model" object holding a numeric "type" must be present; if either key is absent
            // the call throws instead of returning null.
            JsonElement jsonElement = jsonObject.get("model");
            JsonObject jsonObject1 = jsonElement.getAsJsonObject();
            // getAsInt also accepts a numeric string, so {"model":{"type":"3"}} takes case 3 just
            // as {"model":{"type":3}} does.
            int type = jsonObject1.get("type").getAsInt();
            switch (type) {
                case 1:
                    // A fresh Gson with no registered adapters parses the whole element, including
                    // "model", so adapters registered on the outer Gson do not apply to the
                    // subtype's fields.
                    return new Gson().fromJson(json, AlertSmallImageAndTextEntity.class);
                case 2:
                    return new Gson().fromJson(json, AlertBannerEntity.class);
                case 3:
                    return new Gson().fromJson(json, AlertOnlyTextEntity.class);
                case 4:
                    return new Gson().fromJson(json, AlertCreditEntity.class);
                case 5:
                    return new Gson().fromJson(json, AlertCouponEntity.class);
                case 6:
                    return new Gson().fromJson(json, AlertProductListEntity.class);
                default:
                    // Leaves the switch and falls through to return null; for example, type 7
                    // gives null.
                    break;
            }
        } else if (json instanceof JsonArray) {
            // Returns the first element whose model type is known
            JsonArray jsonArray = json.getAsJsonArray();
            // The first element whose type is 1 to 6 is returned and later elements are ignored.
            // Other values are skipped here, and an empty array returns null.
            for (JsonElement jsonElement : jsonArray) {
                // Each element must be a JSON object; any other kind makes getAsJsonObject throw
                // IllegalStateException and ends the scan.
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                JsonObject jsonObject1 = jsonObject.get("model").getAsJsonObject();
                int type = jsonObject1.get("type").getAsInt();
                switch (type) {
                    case 1:
                        return new Gson().fromJson(jsonElement, AlertSmallImageAndTextEntity.class);
                    case 2:
                        return new Gson().fromJson(jsonElement, AlertBannerEntity.class);
                    case 3:
                        return new Gson().fromJson(jsonElement, AlertOnlyTextEntity.class);
                    case 4:
                        return new Gson().fromJson(jsonElement, AlertCreditEntity.class);
                    case 5:
                        return new Gson().fromJson(jsonElement, AlertCouponEntity.class);
                    case 6:
                        return new Gson().fromJson(jsonElement, AlertProductListEntity.class);
                    default:
                        break;
                }
            }
        }
        return null;
    }
}
