/*
 * Holds a free flag, a pay URL, transaction and order ids, and a nested paramsModule whose string
 * fields each have a plain getter and setter. Two static helpers sit alongside it. removeEnd trims
 * a single trailing suffix from a string. getParamKV reads an object's own declared fields by
 * reflection into a name-to-value map. getParamKV accepts any object, so for a paramsModule
 * instance the map keys would include its field names, such as merchant_id or total_amount.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class SafaChangeModule implements Serializable {

    public boolean isFree;
    public String payURL;
    public String transactionId;
    public String orderId;
    public paramsModule params;


    /**
     * A non-static inner class, so each instance belongs to an enclosing SafaChangeModule and is
     * created through one, as in outer.new paramsModule(); Java serialization of a paramsModule
     * also writes that enclosing object.
     */
    public class paramsModule implements Serializable {

        public String address1;

        public String back_url;
        public String city;
        public String country;
        public String currency;
        public String customSiteName;
        public String descriptorMerchantName;
        public String descriptorMerchantPhone;

        public String discount;
        public String email;
        public String error_url;
        public String first_name;
        public String invoice_id;
        /**
         * Amount, quantity, discount, shipping and total are all strings, so any sum or comparison
         * must parse them first.
         */
        public String item_amount_1;
        public String item_name_1;
        public String item_quantity_1;
        public String last_name;
        public String merchant_id;
        public String merchant_site_id;
        public String merchant_unique_id;
        public String notify_url;

        public String payment_method;
        public String payment_method_mode;

        public String phone1;
        public String shipping;
        public String success_url;
        /**
         * The timestamp is text as well, and this class imposes no format on it.
         */
        public String time_stamp;

        public String total_amount;
        public String user_token_id;

        public String version;
        public String zip;
        /**
         * Stored like any other field; nothing in this class computes or verifies it.
         */
        public String checksum;

        /**
         * Each getter and setter below only returns or assigns the field of the same name, with no
         * validation or copying, so the public field and its accessors share one storage.
         */
        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getBack_url() {
            return back_url;
        }

        public void setBack_url(String back_url) {
            this.back_url = back_url;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCustomSiteName() {
            return customSiteName;
        }

        public void setCustomSiteName(String customSiteName) {
            this.customSiteName = customSiteName;
        }

        public String getDescriptorMerchantName() {
            return descriptorMerchantName;
        }

        public void setDescriptorMerchantName(String descriptorMerchantName) {
            this.descriptorMerchantName = descriptorMerchantName;
        }

        public String getDescriptorMerchantPhone() {
            return descriptorMerchantPhone;
        }

        public void setDescriptorMerchantPhone(String descriptorMerchantPhone) {
            this.descriptorMerchantPhone = descriptorMerchantPhone;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getError_url() {
            return error_url;
        }

        public void setError_url(String error_url) {
            this.error_url = error_url;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getInvoice_id() {
            return invoice_id;
        }

        public void setInvoice_id(String invoice_id) {
            this.invoice_id = invoice_id;
        }

        public String getItem_amount_1() {
            return item_amount_1;
        }

        public void setItem_amount_1(String item_amount_1) {
            this.item_amount_1 = item_amount_1;
        }

        public String getItem_name_1() {
            return item_name_1;
        }

        public void setItem_name_1(String item_name_1) {
            this.item_name_1 = item_name_1;
        }

        public String getItem_quantity_1() {
            return item_quantity_1;
        }

        public void setItem_quantity_1(String item_quantity_1) {
            this.item_quantity_1 = item_quantity_1;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getMerchant_site_id() {
            return merchant_site_id;
        }

        public void setMerchant_site_id(String merchant_site_id) {
            this.merchant_site_id = merchant_site_id;
        }

        public String getMerchant_unique_id() {
            return merchant_unique_id;
        }

        public void setMerchant_unique_id(String merchant_unique_id) {
            this.merchant_unique_id = merchant_unique_id;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getShipping() {
            return shipping;
        }

        public void setShipping(String shipping) {
            this.shipping = shipping;
        }

        public String getSuccess_url() {
            return success_url;
        }

        public void setSuccess_url(String success_url) {
            this.success_url = success_url;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getUser_token_id() {
            return user_token_id;
        }

        public void setUser_token_id(String user_token_id) {
            this.user_token_id = user_token_id;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getChecksum() {
            return checksum;
        }

        public void setChecksum(String checksum) {
            this.checksum = checksum;
        }
    }


    /**
     * Strips end from uri once when uri ends with it: removeEnd("a/b/", "/") gives "a/b",
     * removeEnd("a//", "/") gives "a/", and a uri that does not end in end comes back as the same
     * reference.
     */
    public static String removeEnd(String uri, String end) {
        // If TextUtils.isEmpty flags either argument, the input is returned untouched; a uri equal
        // to end becomes an empty string.
        if (!TextUtils.isEmpty(uri)
                && !TextUtils.isEmpty(end)
                && uri.endsWith(end))
            return uri.substring(0, uri.length() - end.length());
        return uri;
    }


    // Collects the non-null declared fields of an object by name; null if a field can't be read
    private static Map<String, Object> getParamKV(Object obj) {
        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields covers every field declared by the object's own class, whatever its
        // access, but not inherited ones, so superclass fields never reach the map; a null obj
        // fails here with a NullPointerException.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field local : fields) {
            try {
                // Needed so non-public fields can be read; without it get throws
                // IllegalAccessException for them, which would end the method with null.
                local.setAccessible(true);
                Object value = local.get(obj);
                // Null values are left out, so to the caller a missing key and a null field look
                // the same.
                if (value != null)
                    map.put(local.getName(), value);
            } catch (IllegalAccessException e) {
                // One unreadable field discards the whole partial map, so the caller gets either
                // every non-null field or null, never a subset.
                e.printStackTrace();
                return null;
            }
        }
        // HashMap keeps no order, so iterating the result does not follow the fields' declaration
        // order.
        return map;
    }
}
