package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table FEEDS_ARTICLE_RECORD (FeedsArticleRecordDao), one per opened article. Field to
 * column, with the other accessor names callers use for the same field: userId _id (setId),
 * nickName TITLE (setName), signature SUMMARY (setDescription), avatar FORWARD_FROM (setCategory,
 * the source), gender
 * LIKE_COUNT (setLikeCount), level SHARE_COUNT (setFollowerCount), age COLLECT_COUNT
 * (setArticleCount), score COMMENT_COUNT (setCommentCount), lastLogin CREATE_TIME (setUpdateTime),
 * vip IS_LIKED (setRecommended), verified IS_COLLECT (setOfficial), city
 * CONTENT, country URL (setUrl), createTime SAVE_TIME (setSaveTime), bio VIDEO_IMAGES (setIcon,
 * the cover). The remaining fields have no column and are not stored.
 */
public class UserInfo {
    private Long userId;
    private String nickName;
    private String signature;
    private String avatar;
    private Integer gender;
    private Integer level;
    private Integer age;
    private Integer score;
    private Long lastLogin;
    private Boolean vip;
    private Boolean verified;
    private String city;
    private String country;
    private Long createTime;
    private String bio;
    /** Not stored. */
    private transient String tag;

    public UserInfo() {
    }

    public UserInfo(Long userId, String nickName, String signature, String avatar, Integer gender, Integer level, Integer age, Integer score, Long lastLogin, Boolean vip, Boolean verified, String city, String country, Long createTime, String bio) {
        this.userId = userId;
        this.nickName = nickName;
        this.signature = signature;
        this.avatar = avatar;
        this.gender = gender;
        this.level = level;
        this.age = age;
        this.score = score;
        this.lastLogin = lastLogin;
        this.vip = vip;
        this.verified = verified;
        this.city = city;
        this.country = country;
        this.createTime = createTime;
        this.bio = bio;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setId(Long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setName(String nickName) {
        this.nickName = nickName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setDescription(String signature) {
        this.signature = signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setLikeCount(Integer gender) {
        this.gender = gender;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setCommentCount(Integer score) {
        this.score = score;
    }

    public Long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setUpdateTime(Long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Boolean isVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public Boolean isVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUrl(String country) {
        this.country = country;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setSaveTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setIcon(String icon) {
        this.bio = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFollowerCount(int followerCount) {
        this.level = followerCount;
    }

    public void setArticleCount(int articleCount) {
        this.age = articleCount;
    }

    public void setOfficial(boolean official) {
        this.verified = official;
    }

    public void setRecommended(boolean recommended) {
        this.vip = recommended;
    }

    public void setCategory(String avatar) {
        this.avatar = avatar;
    }

}
