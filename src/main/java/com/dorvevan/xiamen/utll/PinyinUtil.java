/*
 * Converts Chinese text to a toneless, lower-case pinyin string with pinyin4j, one character at a
 * time.
 */
package com.dorvevan.xiamen.utll;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

	/**
	 * Full pinyin of the trimmed text, lower case, without tones, syllables run together
	 * ("厦门" gives "xiamen"). Characters that are not Chinese are kept as they are (letters
	 * lower-cased), so the result can serve as a sort key.
	 */
	public static String getFullPinYin(String chinese) {
		if (chinese == null) {
			return "";
		}
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		// Only leading and trailing whitespace is dropped; spaces inside the text are copied
		// through.
		for (char c : chinese.trim().toCharArray()) {
			String[] py = null;
			try {
				py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (py != null && py.length > 0) {
				// A character with several readings gives only the first one the library lists, so
				// the result follows that reading.
				sb.append(py[0]);
			} else {
				// pinyin4j returns null for characters that are not Chinese, and a failed format
				// leaves py null too; both fall back to the character itself.
				sb.append(Character.toLowerCase(c));
			}
		}
		return sb.toString();
	}
}
