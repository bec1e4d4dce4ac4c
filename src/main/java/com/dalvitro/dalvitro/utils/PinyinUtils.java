/*
 * Converts Chinese characters to pinyin with pinyin4j, in lower case and without tones. getPingYin
 * spells out whole syllables, while getFirstSpell keeps only their first letters. Both pass other
 * characters through and take the first reading of a character that has several.
 */
package com.dalvitro.dalvitro.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
	public static String getPingYin(String hanziStr){    
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();   
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);   
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);   
        format.setVCharType(HanyuPinyinVCharType.WITH_V);   
        char[] content = hanziStr.trim().toCharArray();   
        String pinyinStr = "";
        try {
        	 for (char check : content) {
        		 // Only U+4E00–U+9FA5 are converted, each to its first reading with ü written as
        		 // v, joined without separators. If the format is rejected, the text built so far
        		 // is returned.
        		 if(Character.toString(check).matches("[\\u4E00-\\u9FA5]+")){
        			 String pinyinArray[]= PinyinHelper.toHanyuPinyinStringArray(check, format);
        		 	pinyinStr += pinyinArray[0];
        		 }else{
        			 pinyinStr += Character.toString(check);
        		 }
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		} 
		return pinyinStr;   
    }
	
	/**
	 * 返回字符串中文的第一个字母
	 */
	public static String getFirstSpell(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char curchar : arr) {
            // Characters above 128 are looked up, and a null result, as for non-Chinese symbols,
            // adds nothing.
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                            curchar, defaultFormat);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(curchar);
            }
        }
        // The \W pattern drops anything but letters, digits and underscore, so "中国 Bank!" gives
        // "zgBank".
        return pybf.toString().replaceAll("\\W", "").trim();
    }
}
