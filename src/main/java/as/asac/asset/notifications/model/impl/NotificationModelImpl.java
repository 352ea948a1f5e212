/*
 * Holds every column of a notification as a plain private field, with getters and setters that
 * assign directly and do no validation, so null strings and dates are kept as given. The primary
 * key accessors all route to the notificationId field, which is what persistence, clone and
 * compareTo rely on. Entity and finder caching are switched off here, matching a persistence layer
 * that caches nothing. The class is abstract; NotificationImpl is the concrete type that clone
 * instantiates.
 */
package as.asac.asset.notifications.model.impl;

import as.asac.asset.notifications.model.Notification;

import com.liferay.portal.kernel.model.impl.BaseModelImpl;

import java.io.Serializable;

import java.util.Date;

public abstract class NotificationModelImpl
	extends BaseModelImpl<Notification> implements Notification {

	/**
	 * Builds a new NotificationImpl and copies each column through its setter; Date fields are
	 * shared rather than duplicated, so mutating a Date on the copy also changes the original, and
	 * the copy's new flag keeps its default.
	 */
	@Override
	public Object clone() {
		NotificationImpl notificationImpl = new NotificationImpl();

		notificationImpl.setNotificationId(getNotificationId());
		notificationImpl.setGroupId(getGroupId());
		notificationImpl.setCompanyId(getCompanyId());
		notificationImpl.setUserId(getUserId());
		notificationImpl.setUserName(getUserName());
		notificationImpl.setCreateDate(getCreateDate());
		notificationImpl.setModifiedDate(getModifiedDate());
		notificationImpl.setPublishDate(getPublishDate());
		notificationImpl.setClassName(getClassName());
		notificationImpl.setClassPK(getClassPK());
		notificationImpl.setTitle(getTitle());
		notificationImpl.setMessage(getMessage());
		notificationImpl.setNotificationConfig(getNotificationConfig());
		notificationImpl.setNotificationStatus(getNotificationStatus());
		notificationImpl.setNotificationStatusMessage(
			getNotificationStatusMessage());

		return notificationImpl;
	}

	/**
	 * Orders by primary key only, so two records with the same notificationId compare as 0
	 * whatever their other fields; Long.compare avoids the overflow a subtraction of two longs
	 * could hit.
	 */
	@Override
	public int compareTo(Notification notification) {
		return Long.compare(getPrimaryKey(), notification.getPrimaryKey());
	}

	@Override
	public String getClassName() {
		return _className;
	}

	@Override
	public long getClassPK() {
		return _classPK;
	}

	@Override
	public long getCompanyId() {
		return _companyId;
	}

	@Override
	public Date getCreateDate() {
		return _createDate;
	}

	@Override
	public long getGroupId() {
		return _groupId;
	}

	@Override
	public String getMessage() {
		return _message;
	}

	@Override
	public Class<?> getModelClass() {
		return Notification.class;
	}

	@Override
	public String getModelClassName() {
		return Notification.class.getName();
	}

	@Override
	public Date getModifiedDate() {
		return _modifiedDate;
	}

	@Override
	public String getNotificationConfig() {
		return _notificationConfig;
	}

	@Override
	public long getNotificationId() {
		return _notificationId;
	}

	@Override
	public int getNotificationStatus() {
		return _notificationStatus;
	}

	@Override
	public String getNotificationStatusMessage() {
		return _notificationStatusMessage;
	}

	/**
	 * getPrimaryKey and getNotificationId return the same field, so changing one through
	 * setPrimaryKey or setNotificationId changes both.
	 */
	@Override
	public long getPrimaryKey() {
		return _notificationId;
	}

	/**
	 * The long is autoboxed to a Long, which setPrimaryKeyObj relies on when it casts back.
	 */
	@Override
	public Serializable getPrimaryKeyObj() {
		return _notificationId;
	}

	@Override
	public Date getPublishDate() {
		return _publishDate;
	}

	@Override
	public String getTitle() {
		return _title;
	}

	@Override
	public long getUserId() {
		return _userId;
	}

	@Override
	public String getUserName() {
		return _userName;
	}

	/**
	 * Returning false for both flags tells the base persistence not to keep these models in the
	 * entity or finder caches.
	 */
	@Override
	public boolean isEntityCacheEnabled() {
		return false;
	}

	@Override
	public boolean isFinderCacheEnabled() {
		return false;
	}

	@Override
	public void setClassName(String className) {
		_className = className;
	}

	@Override
	public void setClassPK(long classPK) {
		_classPK = classPK;
	}

	@Override
	public void setCompanyId(long companyId) {
		_companyId = companyId;
	}

	@Override
	public void setCreateDate(Date createDate) {
		_createDate = createDate;
	}

	@Override
	public void setGroupId(long groupId) {
		_groupId = groupId;
	}

	@Override
	public void setMessage(String message) {
		_message = message;
	}

	@Override
	public void setModifiedDate(Date modifiedDate) {
		_modifiedDate = modifiedDate;
	}

	@Override
	public void setNotificationConfig(String notificationConfig) {
		_notificationConfig = notificationConfig;
	}

	@Override
	public void setNotificationId(long notificationId) {
		_notificationId = notificationId;
	}

	@Override
	public void setNotificationStatus(int notificationStatus) {
		_notificationStatus = notificationStatus;
	}

	@Override
	public void setNotificationStatusMessage(String notificationStatusMessage) {
		_notificationStatusMessage = notificationStatusMessage;
	}

	@Override
	public void setPrimaryKey(long primaryKey) {
		setNotificationId(primaryKey);
	}

	/**
	 * Accepts only a Long: any other Serializable type fails the cast with ClassCastException, and
	 * null fails on unboxing with NullPointerException.
	 */
	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		setPrimaryKey(((Long)primaryKeyObj).longValue());
	}

	@Override
	public void setPublishDate(Date publishDate) {
		_publishDate = publishDate;
	}

	@Override
	public void setTitle(String title) {
		_title = title;
	}

	@Override
	public void setUserId(long userId) {
		_userId = userId;
	}

	@Override
	public void setUserName(String userName) {
		_userName = userName;
	}

	/**
	 * Builds name/value pairs in one flat array, column name at an even index and its value at the
	 * next, so the loop steps by two. Values are appended as text without escaping, so null shows
	 * as null and a Date uses its toString form; for notificationId 5 the loop emits
	 * <column><column-name>notificationId</column-name><column-value><![CDATA[5]]></column-value></column>.
	 */
	@Override
	public String toXmlString() {
		Object[] columns = {
			"notificationId", getNotificationId(), "groupId", getGroupId(),
			"companyId", getCompanyId(), "userId", getUserId(),
			"userName", getUserName(), "createDate", getCreateDate(),
			"modifiedDate", getModifiedDate(), "publishDate", getPublishDate(),
			"className", getClassName(), "classPK", getClassPK(),
			"title", getTitle(), "message", getMessage(),
			"notificationConfig", getNotificationConfig(),
			"notificationStatus", getNotificationStatus(),
			"notificationStatusMessage", getNotificationStatusMessage()
		};

		StringBuilder sb = new StringBuilder("<model><model-name>");

		sb.append(getModelClassName());
		sb.append("</model-name>");

		for (int i = 0; i < columns.length; i += 2) {
			sb.append("<column><column-name>");
			sb.append(columns[i]);
			sb.append("</column-name><column-value><![CDATA[");
			sb.append(columns[i + 1]);
			sb.append("]]></column-value></column>");
		}

		sb.append("</model>");

		return sb.toString();
	}

	private String _className;
	private long _classPK;
	private long _companyId;
	private Date _createDate;
	private long _groupId;
	private String _message;
	private Date _modifiedDate;
	private String _notificationConfig;
	private long _notificationId;
	private int _notificationStatus;
	private String _notificationStatusMessage;
	private Date _publishDate;
	private String _title;
	private long _userId;
	private String _userName;

}
