/*
 * Gathers the details of one project: identity, owner, several counters, an image reference, a
 * description, a link and a combined rank. Every field is package-private with a plain getter and
 * setter and no checks, so values are stored exactly as given. The toString prints all eleven
 * fields in declaration order, putting url before synthesizeRank even though the url accessors
 * come last.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryProjectContent {

	int id;
	String project_name_cn;
	String project_user;
	/**
	 * The four counters are primitive ints, so any left unset read as 0, and none can hold null.
	 */
	int focus_num;
	int like_num;
	int comment_num;
	int rank_num;
	String project_default_img;
	String desc_cn;
	String url;
	/**
	 * This field is named in camel case, unlike its underscore-styled neighbours, so JavaBeans
	 * naming gives the property synthesizeRank while the others keep their underscores.
	 */
	int synthesizeRank;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getProject_name_cn() {
		return project_name_cn;
	}
	public void setProject_name_cn(String project_name_cn) {
		this.project_name_cn = project_name_cn;
	}
	public String getProject_user() {
		return project_user;
	}
	public void setProject_user(String project_user) {
		this.project_user = project_user;
	}
	public int getFocus_num() {
		return focus_num;
	}
	public void setFocus_num(int focus_num) {
		this.focus_num = focus_num;
	}
	public int getLike_num() {
		return like_num;
	}
	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}
	public int getComment_num() {
		return comment_num;
	}
	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}
	public int getRank_num() {
		return rank_num;
	}
	public void setRank_num(int rank_num) {
		this.rank_num = rank_num;
	}
	public String getProject_default_img() {
		return project_default_img;
	}
	public void setProject_default_img(String project_default_img) {
		this.project_default_img = project_default_img;
	}
	public String getDesc_cn() {
		return desc_cn;
	}
	public void setDesc_cn(String desc_cn) {
		this.desc_cn = desc_cn;
	}
	public int getSynthesizeRank() {
		return synthesizeRank;
	}
	public void setSynthesizeRank(int synthesizeRank) {
		this.synthesizeRank = synthesizeRank;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toString() {
		return "QueryProjectContent [id=" + id + ", project_name_cn=" + project_name_cn + ", project_user="
				+ project_user + ", focus_num=" + focus_num + ", like_num=" + like_num + ", comment_num=" + comment_num
				+ ", rank_num=" + rank_num + ", project_default_img=" + project_default_img + ", desc_cn=" + desc_cn
				+ ", url=" + url + ", synthesizeRank=" + synthesizeRank + "]";
	}
	
	

}
