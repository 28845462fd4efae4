/*
 * Holds one content item as strings and travels between screens as a Serializable extra. Its
 * fields mirror the content table's columns after _id. It is built either from named values or
 * from a positional array such as a parsed server row. The array form fills fields from index 0
 * upward and never sets mTabId, which is supplied afterwards through setmTabId. Counts and times
 * stay text, so callers parse them if they need numbers.
 */
package com.weldetor.weldetor.model;

import java.io.Serializable;

public class ContentDataModel implements Serializable{
    /**
     * Not part of the positional array; set only by the full constructor or setmTabId, and it
     * corresponds to the tab_content_id column.
     */
    private String mTabId;
    private String mContentId;
    private String mTitle;
    private String mSubtitle;
    private String mAuthorDisplayName;
    private String mExcerpt;
    private String mContentType;
    private String mContentThumbnailImage;
    private String mContentBannerImage;
    private String mRefPageId;
    private String mLikeCount;
    private String mDislikeCount;
    private String mCommentCount;
    private String mCommentStatus;
    private String mViewCount;
    private String mPublishedTime;
    private String mModifiedTime;
    private String mEdition;
    private String mMediaTags;
    private String mContentThumbnailImageSquare;
    private String mWebUrl;
    /**
     * Corresponds to the content table's _order column.
     */
    private String mOrder;


    /**
     * Arguments follow the field and column order and are stored as given, nulls included.
     */
    public ContentDataModel(String tabId, String contentId, String title, String subtitle,
                            String authorDisplayName, String excerpt, String contentType,
                            String contentThumbnailImage, String contentBannerImage,
                            String refPageId, String likeCount, String dislikeCount,
                            String commentCount, String commentStatus, String viewCount,
                            String publishedTime, String modifiedTime, String edition,
                            String mediaTags, String contentThumbnailImageSquare, String webUrl,
                            String order) {
        mTabId = tabId;
        mContentId = contentId;
        mTitle = title;
        mSubtitle = subtitle;
        mAuthorDisplayName = authorDisplayName;
        mExcerpt = excerpt;
        mContentType = contentType;
        mContentThumbnailImage = contentThumbnailImage;
        mContentBannerImage = contentBannerImage;
        mRefPageId = refPageId;
        mLikeCount = likeCount;
        mDislikeCount = dislikeCount;
        mCommentCount = commentCount;
        mCommentStatus = commentStatus;
        mViewCount = viewCount;
        mPublishedTime = publishedTime;
        mModifiedTime = modifiedTime;
        mEdition = edition;
        mMediaTags = mediaTags;
        mContentThumbnailImageSquare = contentThumbnailImageSquare;
        mWebUrl = webUrl;
        mOrder = order;
    }

    /**
     * The array holds the fields after mTabId in declaration order, so index 0 is the content id
     * and index 20 the order. The switch enters at the case for the array's length and, with no
     * breaks, falls through every lower case, filling fields from the last present index down to
     * 0. For example, a length-3 array sets mSubtitle, mTitle and mContentId and leaves every
     * other field null. An empty array or one longer than 21 matches no case, so every field stays
     * null. A null array throws when its length is read.
     */
    public ContentDataModel(String[] valueSet) {
        switch (valueSet.length) {
            case 21:
                mOrder = valueSet[20];
            case 20:
                mWebUrl = valueSet[19];
            case 19:
                mContentThumbnailImageSquare = valueSet[18];
            case 18:
                mMediaTags = valueSet[17];
            case 17:
                mEdition = valueSet[16];
            case 16:
                mModifiedTime = valueSet[15];
            case 15:
                mPublishedTime = valueSet[14];
            case 14:
                mViewCount = valueSet[13];
            case 13:
                mCommentStatus = valueSet[12];
            case 12:
                mCommentCount = valueSet[11];
            case 11:
                mDislikeCount = valueSet[10];
            case 10:
                mLikeCount = valueSet[9];
            case 9:
                mRefPageId = valueSet[8];
            case 8:
                mContentBannerImage = valueSet[7];
            case 7:
                mContentThumbnailImage = valueSet[6];
            case 6:
                mContentType = valueSet[5];
            case 5:
                mExcerpt = valueSet[4];
            case 4:
                mAuthorDisplayName = valueSet[3];
            case 3:
                mSubtitle = valueSet[2];
            case 2:
                mTitle = valueSet[1];
            case 1:
                mContentId = valueSet[0];
        }
    }

    /**
     * Getters return fields exactly as stored; any field the array constructor did not reach
     * returns null.
     */
    public String getContentId() {
        return mContentId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getAuthorDisplayName() {
        return mAuthorDisplayName;
    }

    public String getmExcerpt() {
        return mExcerpt;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getContentThumbnailImage() {
        return mContentThumbnailImage;
    }

    public String getContentBannerImage() {
        return mContentBannerImage;
    }

    public String getRefPageId() {
        return mRefPageId;
    }

    public String getLikeCount() {
        return mLikeCount;
    }

    public String getDislikeCount() {
        return mDislikeCount;
    }

    public String getCommentCount() {
        return mCommentCount;
    }

    public String getCommentStatus() {
        return mCommentStatus;
    }

    public String getViewCount() {
        return mViewCount;
    }

    public String getPublishedTime() {
        return mPublishedTime;
    }

    public String getModifiedTime() {
        return mModifiedTime;
    }

    public String getEdition() {
        return mEdition;
    }

    public String getMediaTags() {
        return mMediaTags;
    }

    public String getContentThumbnailImageSquare() {
        return mContentThumbnailImageSquare;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public String getOrder() {
        return mOrder;
    }

    public String getmTabId() {
        return mTabId;
    }

    /**
     * The only setter, so mTabId is the only field that can change after construction;
     * CheeseListFragment sets it before storing each item.
     */
    public void setmTabId(String mTabId) {
        this.mTabId = mTabId;
    }

    /**
     * Lists every field, mTabId included, printing unset ones as null.
     */
    @Override
    public String toString() {
        return "ContentDataModel{" +
                "mTabId='" + mTabId + '\'' +
                ", mContentId='" + mContentId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mSubtitle='" + mSubtitle + '\'' +
                ", mAuthorDisplayName='" + mAuthorDisplayName + '\'' +
                ", mExcerpt='" + mExcerpt + '\'' +
                ", mContentType='" + mContentType + '\'' +
                ", mContentThumbnailImage='" + mContentThumbnailImage + '\'' +
                ", mContentBannerImage='" + mContentBannerImage + '\'' +
                ", mRefPageId='" + mRefPageId + '\'' +
                ", mLikeCount='" + mLikeCount + '\'' +
                ", mDislikeCount='" + mDislikeCount + '\'' +
                ", mCommentCount='" + mCommentCount + '\'' +
                ", mCommentStatus='" + mCommentStatus + '\'' +
                ", mViewCount='" + mViewCount + '\'' +
                ", mPublishedTime='" + mPublishedTime + '\'' +
                ", mModifiedTime='" + mModifiedTime + '\'' +
                ", mEdition='" + mEdition + '\'' +
                ", mMediaTags='" + mMediaTags + '\'' +
                ", mContentThumbnailImageSquare='" + mContentThumbnailImageSquare + '\'' +
                ", mWebUrl='" + mWebUrl + '\'' +
                ", mOrder='" + mOrder + '\'' +
                '}';
    }
}
