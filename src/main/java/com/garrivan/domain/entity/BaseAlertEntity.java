package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A notification; data.net.BaseAlertModuleAdapter picks the subclass from model.type.
 */
public class BaseAlertEntity implements Serializable {

    public long sendTime;
}
