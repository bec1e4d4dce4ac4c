/*
 * Holds a shipping address and builds the display text for it. Serialization is custom:
 * writeObject and readObject handle the fields in a fixed order that is not the order they are
 * declared in, so a stream can only be read back if both methods keep exactly the same sequence.
 * The two getShipping methods build the text from the fields: one line of name and phone, and a
 * multi-line block of street, city, zip, state and country. Fields that TextUtils.isEmpty reports
 * as empty are skipped.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Shipping Address entity.
 *
 */
public class ShippingAddressEntity implements Serializable{

    public String id;

    public String name;

    public CountryEntity country;

    public StateEntity state;

    public String city;

    public String streetAddress1;
    public String streetAdress;
    public String unit;

    public String zipCode;

    public String phoneArea = "";
    public String phoneNumber;

    public String cpf = "";

    public String email;

    public boolean isDefaultAddress;

    /**
     * The order is id, name, country, state, city, both street fields, unit, phoneNumber, zipCode,
     * cpf, phoneArea, email, then the default flag; readObject must read the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(id);
        out.writeObject(name);
        out.writeObject(country);
        out.writeObject(state);
        out.writeObject(city);
        out.writeObject(streetAddress1);
        out.writeObject(streetAdress);
        out.writeObject(unit);
        out.writeObject(phoneNumber);
        out.writeObject(zipCode);
        out.writeObject(cpf);
        out.writeObject(phoneArea);
        out.writeObject(email);
        out.writeBoolean(isDefaultAddress);
    }


    /**
     * Field initializers do not run during deserialization, so cpf and phoneArea receive whatever
     * was written, which may be null, not their "" defaults.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        id = (String) in.readObject();
        name = (String) in.readObject();
        country = (CountryEntity) in.readObject();
        state = (StateEntity) in.readObject();
        city = (String) in.readObject();
        streetAddress1 = (String) in.readObject();
        streetAdress = (String) in.readObject();
        unit = (String) in.readObject();
        phoneNumber = (String) in.readObject();
        zipCode = (String) in.readObject();
        cpf = (String) in.readObject();
        phoneArea = (String) in.readObject();
        email = (String)in.readObject();
        isDefaultAddress = in.readBoolean();
    }

    /**
     * The only check is a non-empty name; the other fields do not affect the result.
     */
    public boolean isAddressValid() {
        if(TextUtils.isEmpty(name)) {
            return false;
        }
        return true;
    }


    /**
     * Joins name and phone; for example name "Ann" and phone "555" give "Ann  (555)", a phone
     * alone gives "(555)", and neither gives "".
     */
    public String getShippingNameAddress() {
        StringBuffer pioner = new StringBuffer();

        if(!TextUtils.isEmpty(name)) {
            pioner.append(name);
            pioner.append("  ");
        }

        if(!TextUtils.isEmpty(phoneNumber)) {
            pioner.append("(" + phoneNumber + ")");
        }
        return pioner.toString();
    }


    /**
     * Appends each present part followed by its separator, and a newline after the city. For
     * example street1 "1 Main", city "Springfield", zip "12345", state label "X" and country label
     * "Y" give "1 Main , Springfield\n12345 , X , Y". The text ends in " , " when country is null.
     * streetAdress is not used here.
     */
    public String getShippingDetailAddress() {
        StringBuffer pioner = new StringBuffer();
        if(!TextUtils.isEmpty(streetAddress1)) {
            pioner.append(streetAddress1);
            pioner.append(" , ");
        }


        if(!TextUtils.isEmpty(unit)) {
            pioner.append(unit);
            pioner.append(" , ");
        }



        if(!TextUtils.isEmpty(city)) {
            pioner.append(city);
            pioner.append("\n");
        }


        if(!TextUtils.isEmpty(zipCode)) {
            pioner.append(zipCode);
            pioner.append(" , ");
        }

        // The state's value is the fallback when its label is empty.
        if(state != null) {
            if(!TextUtils.isEmpty(state.label)  ){
                pioner.append(state.label);
                pioner.append(" , ");
            } else {
                pioner.append(state.value);
                pioner.append(" , ");
            }

        }

        // Country falls back to value only when the label is null, so an empty label is appended
        // as it is.
        if(country != null) {
            if(country.label != null) {
                pioner.append(country.label);
            } else {
                pioner.append(country.value);
            }
        }


        return pioner.toString();
    }

}
