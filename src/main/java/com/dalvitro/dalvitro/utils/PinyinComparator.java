/*
 * Orders CountryEntity items by their letters string, putting "@" first and "#" last.
 */
package com.dalvitro.dalvitro.utils;

import com.garrivan.domain.entity.CountryEntity;

import java.util.Comparator;

//按照中文排序
public class PinyinComparator implements Comparator<CountryEntity> {
     @Override
     public int compare(CountryEntity o1, CountryEntity o2) {
         //这里主要是用来对ListView里面的数据根据ABCDEFG排序
         if (o1.getLetters().equals(o2.getLetters())) {
             return 0;
         } else if (o1.getLetters().equals("@")
                 || o2.getLetters().equals("#")) {
             // Plain compareTo would sort "#" (code 35) before "A" (code 65). These branches
             // instead give the order "@" < "A" < "Z" < "#".
             return -1;
         } else if (o1.getLetters().equals("#")
                 || o2.getLetters().equals("@")) {
             return 1;
         } else {
             return o1.getLetters().compareTo(o2.getLetters());
         }
     }
 }
