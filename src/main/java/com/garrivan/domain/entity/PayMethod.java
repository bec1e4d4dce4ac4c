/*
 * Payment method shown to the user: id, name, icon, type and description, plus buyer inputs cpf,
 * email, document and paymethodId, which start as empty strings rather than null, and an
 * oceanpayResponse flag that starts false.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class PayMethod implements Serializable {
    public String id;
    public String name;
    public String icon;
    public String type;
    public String description;
    public String cpf="";
    public String email="";
    public String paymethodId="";
    public int selectPostion = 0;//记录当前选中的展开item Position 以备对比判断是否再次收起
    public String document ="";
    public boolean oceanpayResponse = false;
}
