/*
 * Holds a date, an icDate and a list of Content entries, each with its own date and text. Every
 * setter returns the object it was called on, so calls chain, as in new
 * TestTrendsBean().setDate(d).setContents(list).
 */
package cn.dalmero.cucurbithealth.ui.adapter.challenge;

import java.util.List;

public class TestTrendsBean {
    private String date;
    private String icDate;
    private List<Content> contents;

    public String getDate() {
        return date;
    }

    public TestTrendsBean setDate(String date) {
        this.date = date;
        return this;
    }

    public List<Content> getContents() {
        return contents;
    }

    public String getIcDate() {
        return icDate;
    }

    public TestTrendsBean setIcDate(String icDate) {
        this.icDate = icDate;
        return this;
    }

    public TestTrendsBean setContents(List<Content> contents) {
        this.contents = contents;
        return this;
    }

    /**
     * Content is an inner class rather than a static nested one, so creating one needs an
     * enclosing TestTrendsBean, as in bean.new Content().
     */
    public class Content {
        private String date;
        private String content;

        public String getDate() {
            return date;
        }

        public Content setDate(String date) {
            this.date = date;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Content setContent(String content) {
            this.content = content;
            return this;
        }
    }
}
