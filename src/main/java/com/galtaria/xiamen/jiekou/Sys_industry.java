/*
 * Translates a Chinese industry name into a one-character code by looking it up in a HashMap of 26
 * fixed name-to-code pairs. getIndustry rebuilds that table through codeMap on every call, so no
 * state is kept between calls.
 */
package com.galtaria.xiamen.jiekou;

import java.util.HashMap;

public class Sys_industry{
    public String getIndustry(String chinese)
    {
        HashMap hash=codeMap();
        // The key must match exactly, punctuation included, so 制造业 gives "C"; an unknown name
        // makes get return null, and calling toString on that throws NullPointerException.
        return hash.get(chinese).toString();
    }
    public HashMap codeMap()
    {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("化工业","1");
        map.put("食品业","2");
        map.put("农、林、牧、渔业","A");
        map.put("采矿业","B");
        map.put("制造业","C");
        map.put("电力、燃气及水的生产和供应业","D");
        map.put("建筑业(含码头道路等的修建)","E");
        map.put("交通运输、仓储和邮政业","F");
        map.put("信息传输、计算机服务和软件业","G");
        map.put("住宿和餐饮业","I");
        map.put("金融业","J");
        map.put("房地产业","K");
        map.put("租赁和商务服务业","L");
        map.put("科学研究、技术服务和地质勘查业","M");
        map.put("水利、环境和公共设施管理业","N");
        map.put("居民服务和其他服务业","O");
        map.put("教育","P");
        map.put("卫生、社会保障和社会福利业","Q");
        map.put("文化、体育和娱乐业","R");
        map.put("公共管理和社会组织","S");
        map.put("国际组织","T");
        map.put("批发和零售业","U");
        map.put("社会服务业(含旅游)","V");
        map.put("其他行业","W");
        map.put("能源环保","Y");
        map.put("政府机构","Z");
        return map;
    }

}
