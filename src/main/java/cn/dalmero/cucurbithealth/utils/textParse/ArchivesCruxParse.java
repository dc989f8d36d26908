/*
 * Builds the display title of an exam report from a record: the year of its test date, then a
 * fixed report suffix, then the agency name in parentheses when it is not null or empty. The two
 * parseName overloads take different record types but produce the same format. A null record is
 * logged and yields an empty string.
 */
package cn.dalmero.cucurbithealth.utils.textParse;

import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.model.bean.card.NewestCruxIndex;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

public class ArchivesCruxParse {

    /**
     * A null record returns "" from both helpers, so the result is "" and the error is logged
     * twice.
     */
    public static String parseName(ArchivesCruxList archivesCrux){
        String mainTitle = parseMainTitle(archivesCrux);
        String subTitle1 = parseSubTitle1(archivesCrux);
        return mainTitle + subTitle1;
    }

    public static String parseSubTitle1(ArchivesCruxList archivesCrux) {
        if(archivesCrux == null) {
            LogUtil.e(ArchivesCruxParse.class, "archivesCrux == null");
            return "";
        }
        String agencyName= "";
        if(archivesCrux.getAgencyName() != null) {
                agencyName = archivesCrux.getAgencyName();
        }
        // An agency of "X" gives "(X)"; a null or "" agency adds nothing.
        if(!isEmpty(agencyName)) {
            return "(" + agencyName + ")";
        }
        return "";
    }

    public static String parseMainTitle(ArchivesCruxList archivesCrux) {
        if(archivesCrux == null) {
            LogUtil.e(ArchivesCruxParse.class, "archivesCrux == null");
            return "";
        }
        // If getYear yields 2019, the result is "2019年体检报告".
        return DateUtils.getYear(archivesCrux.getTestDate()) + "年体检报告";
    }


    public static String parseName(NewestCruxIndex newestCruxIndex) {
        if(newestCruxIndex == null) {
            LogUtil.e(ArchivesCruxParse.class, "archivesCrux == null");
            return "";
        }
        // The title is built inline with the same rules as parseMainTitle plus parseSubTitle1.
        long testdate = newestCruxIndex.getTestDate();
        String agencyName = newestCruxIndex.getAgencyName();
        String subTitle1 = "";
        if(!isEmpty(agencyName)) {
            subTitle1 =  "(" + agencyName + ")";
        }
        return DateUtils.getYear(testdate) + "年体检报告" + subTitle1;
    }

    /**
     * Only null and "" count as empty, so a blank string of spaces still gets parentheses.
     */
    private static boolean isEmpty(String str) {
        if(str == null || "".equals(str)) {
            return true;
        }
        return false;
    }
}
