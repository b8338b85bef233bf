/*
 * Wraps one announcement list entry as a listflag string plus a nested ItemInfoBean that holds the
 * item's title, date, area, sign-up status and ggid. The outer object only stores the reference,
 * so getIteminfo returns null until setIteminfo is called.
 */
package cn.misalor.studentapp.entity;

/**
 * 公告实体
 * */

public class ExamAnnouncementEntity {
	private String listflag;
	private ItemInfoBean iteminfo;

	public String getListflag() {
		return listflag;
	}

	public void setListflag(String listflag) {
		this.listflag = listflag;
	}

	public ItemInfoBean getIteminfo() {
		return iteminfo;
	}

	public void setIteminfo(ItemInfoBean iteminfo) {
		this.iteminfo = iteminfo;
	}

	/**
	 * Static nested class, so it can be created without an outer instance; every field is a string
	 * and nothing is parsed or checked.
	 */
	public static class ItemInfoBean {
		private String signupstatus;
		private String areastation;
		private String title;
		private String ggid;
		private String pubdate;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getPubdate() {
			return pubdate;
		}

		public void setPubdate(String pubdate) {
			this.pubdate = pubdate;
		}

		public String getAreastation() {
			return areastation;
		}

		public void setAreastation(String areastation) {
			this.areastation = areastation;
		}

		public String getSignupstatus() {
			return signupstatus;
		}

		public void setSignupstatus(String signupstatus) {
			this.signupstatus = signupstatus;
		}

		public String getGgid() {
			return ggid;
		}

		public void setGgid(String ggid) {
			this.ggid = ggid;
		}

	}
}
