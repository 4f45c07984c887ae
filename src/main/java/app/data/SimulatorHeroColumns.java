/*
 * Column names and content URI for the simulatorhero table; several Java names differ from the
 * short SQL names, so code must go through these constants, for example hpGrowth is the column
 * hpg.
 */
package app.data;

import android.net.Uri;

public interface SimulatorHeroColumns {
    
    public static final String tableName = "simulatorhero";

    /**
     * hid is a separate INTEGER column alongside the table's own _id key.
     */
    public static final String hid = "hid";
    
    public static final String name = "name";
        
    public static final String type = "type";
    
    public static final String description = "desc";
    
    public static final String hp = "hp";
    
    public static final String hpGrowth = "hpg";
    
    public static final String hpRatio = "hpr";
    
    public static final String hpRatioGrowth = "hprg";
    
    public static final String ep = "ep";
    
    public static final String epGrowth = "epg";
    
    public static final String epRatio = "epr";
    
    public static final String epRatioGrowth = "eprg";
    
    public static final String ar = "ar";
    
    public static final String sp = "sp";
    
    public static final String ad = "ad";
    
    public static final String adGrowth = "adg";
    
    /**
     * The SQL name has a leading underscore, because a bare as would clash with the SQL keyword
     * AS.
     */
    public static final String attackSpeed = "_as";
    
    public static final String attackSpeedGrowth = "asg";
    
    public static final String sid = "sid";
    
    /**
     * These are seven TEXT columns, one each for levels 1, 4, 7, 10, 13, 16 and 20;
     * SimulatorRecomTalentColumns has matching lv*_tid columns.
     */
    public static final String level1 = "lv1";
    
    public static final String level4 = "lv4";
    
    public static final String level7 = "lv7";
    
    public static final String level10 = "lv10";
    
    public static final String level13 = "lv13";
    
    public static final String level16 = "lv16";
    
    public static final String level20 = "lv20";
    
    public static final String cid = "cid";
    
    public static final String belongsTo = "belongs_to";
    
    public static final String title = "title";
        
    public static final Uri contentUri = Uri.parse("content://"+XoneDBConfig.authority+"/"+tableName);
}
