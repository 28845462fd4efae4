/*
 * Holds the full details of one content item as strings, with a description at the array index
 * where ContentDataModel keeps an excerpt. It also has attachments and no tab id or order. It is
 * built from named values or from a positional array, and it has only getters, so its values never
 * change after construction. Unlike ContentDataModel it is not Serializable, and its array
 * constructor accepts a null array.
 */
package com.weldetor.weldetor.model;

public class ContentDetailsDataModel {
    private String mContentId;
    private String mTitle;
    private String mSubtitle;
    private String mAuthorDisplayName;
    /**
     * Read from index 4 of the array, the same slot ContentDataModel reads its excerpt from.
     */
    private String mDescription;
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
    /**
     * Read from index 19, where ContentDataModel reads its web URL; a 21-element array built for
     * one class therefore fills the other's fields differently at indexes 19 and 20.
     */
    private String mAttachments;
    private String mWebUrl;


    /**
     * Arguments are stored as given in field order.
     */
    public ContentDetailsDataModel(String contentId, String title, String subtitle,
                                   String authorDisplayName, String description, String contentType,
                                   String contentThumbnailImage, String contentBannerImage,
                                   String refPageId, String likeCount, String dislikeCount,
                                   String commentCount, String commentStatus, String viewCount,
                                   String publishedTime, String modifiedTime, String edition,
                                   String mediaTags, String contentThumbnailImageSquare,
                                   String attachments, String webUrl) {
        mContentId = contentId;
        mTitle = title;
        mSubtitle = subtitle;
        mAuthorDisplayName = authorDisplayName;
        mDescription = description;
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
        mAttachments = attachments;
        mWebUrl = webUrl;
    }

    /**
     * Fills fields from the highest present index down to index 0 by falling through every case
     * below the array's length. For example, a length-5 array sets mDescription,
     * mAuthorDisplayName, mSubtitle, mTitle and mContentId and leaves the rest null.
     */
    public ContentDetailsDataModel(String[] values) {

        // A null array, an empty one or one longer than 21 leaves every field null instead of
        // throwing.
        if (values != null){
            switch (values.length) {
                case 21:
                    // Index 20 is the web URL here, while ContentDataModel reads its order from
                    // the same index.
                    mWebUrl = values[20];
                case 20:
                    mAttachments = values[19];
                case 19:
                    mContentThumbnailImageSquare = values[18];
                case 18:
                    mMediaTags = values[17];
                case 17:
                    mEdition = values[16];
                case 16:
                    mModifiedTime = values[15];
                case 15:
                    mPublishedTime = values[14];
                case 14:
                    mViewCount = values[13];
                case 13:
                    mCommentStatus = values[12];
                case 12:
                    mCommentCount = values[11];
                case 11:
                    mDislikeCount = values[10];
                case 10:
                    mLikeCount = values[9];
                case 9:
                    mRefPageId = values[8];
                case 8:
                    mContentBannerImage = values[7];
                case 7:
                    mContentThumbnailImage = values[6];
                case 6:
                    mContentType = values[5];
                case 5:
                    mDescription = values[4];
                case 4:
                    mAuthorDisplayName = values[3];
                case 3:
                    mSubtitle = values[2];
                case 2:
                    mTitle = values[1];
                case 1:
                    mContentId = values[0];
            }
        }
    }

    /**
     * Getters return fields exactly as stored, with no parsing or defaults.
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

    public String getDescription() {
        return mDescription;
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

    /**
     * Null when the array had fewer than 20 elements.
     */
    public String getAttachments() {
        return mAttachments;
    }

    /**
     * Null unless the array had all 21 elements or the full constructor was used.
     */
    public String getWebUrl() {
        return mWebUrl;
    }


    /**
     * Prints all 21 fields, with unset ones shown as null.
     */
    @Override
    public String toString() {
        return "ContentDetailsDataModel{" +
                "mContentId='" + mContentId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mSubtitle='" + mSubtitle + '\'' +
                ", mAuthorDisplayName='" + mAuthorDisplayName + '\'' +
                ", mDescription='" + mDescription + '\'' +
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
                ", mAttachments='" + mAttachments + '\'' +
                ", mWebUrl='" + mWebUrl + '\'' +
                '}';
    }
}
