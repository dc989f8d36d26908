/*
 * parse is the only way to fill both fields. It runs the image regex on the raw text first, then
 * strips every tag and decodes a few HTML entities to build the text. content has a setter, image
 * only a getter.
 */
package cn.dalmero.cucurbithealth.utils.message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息内容是一段 HTML 片段：文字，可带一张 &lt;img src="..."&gt; 图片。
 * 解析出去掉标签的文字和第一张图片的地址。例：
 * "今天很好&lt;img src='http://h/a.png'/&gt;" → 文字 "今天很好"，图片 "http://h/a.png"。
 */
public class MessageContentParse {

    /**
     * Matches only a src value in single or double quotes that follows whitespace; an unquoted
     * src=a.png gives no image.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]*)['\"][^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Removes every bracketed span, the img tag included, so the image markup never reaches the
     * text.
     */
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    private String content;
    private String image;

    /**
     * raw 为 null 时文字和图片都为 null
     */
    public static MessageContentParse parse(String raw) {
        MessageContentParse result = new MessageContentParse();
        if (raw == null) {
            return result;
        }
        Matcher matcher = IMG_SRC.matcher(raw);
        if (matcher.find()) {
            result.image = matcher.group(1);
        }
        // "&amp;" is decoded last, so "&amp;lt;" ends up as the literal text "&lt;" rather than
        // "<".
        result.content = TAG.matcher(raw).replaceAll("")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
        return result;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }
}
