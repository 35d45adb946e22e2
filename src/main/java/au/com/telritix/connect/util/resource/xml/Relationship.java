/*
 * Holds the fields shared by link and unlink entries: a role plus either an organisation, user
 * group and community, or a permission set. Subclasses fix the parent and child element names and
 * decide which of these fields their getResource fills; the fields they do not fill stay null.
 */
package au.com.telritix.connect.util.resource.xml;

public abstract class Relationship extends Resource {

	/**
	 * These tag names match element names also read by Role, Organisation, UserGroup,
	 * PermissionSet and Community. Matches stay apart only while Link and Unlink elements do not
	 * sit inside Roles, Organisations, UserGroups, DefinePermissions or Communities, because
	 * Resource searches all descendants of the first parent element.
	 */
	protected static final String RELATIONSHIP_ROLE_TAG = "Role";
	protected static final String RELATIONSHIP_USERGROUP_TAG = "UserGroup";
	protected static final String RELATIONSHIP_ORGANISATION_TAG = "Organisation";
	protected static final String RELATIONSHIP_PERMISSION_SET_TAG = "PermissionSet";
	protected static final String RELATIONSHIP_COMMUNITY_TAG = "Community";

	private String roleName;
	private String organisation;
	private String userGroup;
	private String permissionSet;
	private String community;

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getOrganisation() {
		return organisation;
	}

	public void setOrganisation(String organisation) {
		this.organisation = organisation;
	}

	public String getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	public void setPermissionSet(String permissionSet) {
		this.permissionSet = permissionSet;
	}

	public String getPermissionSet() {
		return permissionSet;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getCommunity() {
		return community;
	}
}
