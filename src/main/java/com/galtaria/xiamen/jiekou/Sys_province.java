/*
 * Translates a Chinese region or organization name into a four-digit code string, using a HashMap
 * of 38 fixed pairs. getCity rebuilds the table through codeMap on each call and keeps no state
 * between calls. The names mix provinces, some cities and two associations, each with its own
 * code.
 */
package com.galtaria.xiamen.jiekou;

import java.util.HashMap;

public class  Sys_province {

    public String getCity(String chinese)
    {
        HashMap hash=codeMap();
        // Lookup is exact on the whole string, so 北京市 gives "1711" while 北京 is absent; an unknown
        // name makes get return null and toString then throws NullPointerException.
        return hash.get(chinese).toString();
    }
    public HashMap codeMap()
    {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("辽宁","1212");
        map.put("吉林","1213");
        map.put("黑龙江","1214");
        map.put("哈尔滨市","1215");
        map.put("北京市","1711");
        map.put("天津","1712");
        map.put("河北","1713");
        map.put("内蒙古","1714");
        map.put("山西","1715");
        map.put("上海","1311");
        map.put("江苏","1312");
        map.put("浙江","1313");
        map.put("安徽","1314");
        map.put("福建","1315");
        map.put("江西","1316");
        map.put("山东","1317");
        map.put("厦门市","1319");
        map.put("青岛市","1318");
        map.put("新疆生产建设兵团","1616");
        map.put("陕西","1617");
        map.put("甘肃","1612");
        map.put("青海","1613");
        map.put("宁夏","1614");
        map.put("新疆自治区","1615");
        map.put("贵州","1515");
        map.put("四川","1511");
        map.put("云南","1512");
        map.put("西藏","1513");
        map.put("重庆","1514");
        map.put("中国扶贫开发协会","2211");
        map.put("中国开发区协会","2111");
        map.put("河南","1411");
        map.put("湖北","1412");
        map.put("湖南","1413");
        map.put("广西","1414");
        map.put("海南","1415");
        map.put("广东","1416");
        map.put("深圳市","1417");

        return map;
    }
}
