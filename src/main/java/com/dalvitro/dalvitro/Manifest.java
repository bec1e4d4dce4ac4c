/*
 * Holds the app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.dalvitro.dalvitro;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.geeko.joyshoetique.permission.C2D_MESSAGE";
  }
}
