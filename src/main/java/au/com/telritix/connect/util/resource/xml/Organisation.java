/*
 * Builds one Organisation per Organisation element, copying the text of its Name, Description,
 * Bsb, TelritixOrgId and DN children into matching fields. Resource locates the elements and calls
 * getResource on a prototype, and the getters then expose the stored values.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

/**
 * Read from Organisation elements under the first Organisations element. Changing a tag constant
 * changes which XML element is read. The Bsb, TelritixOrgId and DN tag names are public, unlike the
 * name and description tags.
 */
public class Organisation extends Resource {

	private static final String PARENT_ELEMENT_NAME = "Organisations";
	private static final String CHILD_ELEMENT_NAME = "Organisation";

	private static final String ORGANISATION_NAME_TAG = "Name";
	private static final String ORGANISATION_DESCRIPTION_TAG = "Description";
	public static final String ORGANISATION_BSB_TAG = "Bsb";
	public static final String ORGANISATION_TELRITIX_ORG_ID_TAG = "TelritixOrgId";
	public static final String ORGANISATION_DN_TAG = "DN";

	private String organisationName;
	private String description;
	private String bsb;
	/**
	 * Kept as a String exactly as read; no numeric parsing is applied.
	 */
	private String telritixOrgId;

	private String dn;

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getOrganisationName() {
		return organisationName;
	}

	public void setOrganisationName(String organisationName) {
		this.organisationName = organisationName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}

	@Override
	public Resource getResource(Element organisationElement) {
		String nameElement = CommonUtil.getTextValue(organisationElement, ORGANISATION_NAME_TAG);
		String descriptionElement = CommonUtil.getTextValue(organisationElement, ORGANISATION_DESCRIPTION_TAG);
		String bsbElement = CommonUtil.getTextValue(organisationElement, ORGANISATION_BSB_TAG);
		String telritixOrgIdElement = CommonUtil.getTextValue(organisationElement, ORGANISATION_TELRITIX_ORG_ID_TAG);
		String dnElement = CommonUtil.getTextValue(organisationElement, ORGANISATION_DN_TAG);

		Organisation organisation = new Organisation();
		organisation.setOrganisationName(nameElement);
		organisation.setDescription(descriptionElement);
		organisation.setBsb(bsbElement);
		organisation.setTelritixOrgId(telritixOrgIdElement);
		// The setter order has no effect, because each setter writes one independent field.
		organisation.setDn(dnElement);
		
		return organisation;
	}

	public void setBsb(String bsb) {
		this.bsb = bsb;
	}

	public String getBsb() {
		return bsb;
	}

	public void setTelritixOrgId(String telritixOrgId) {
		this.telritixOrgId = telritixOrgId;
	}

	public String getTelritixOrgId() {
		return telritixOrgId;
	}

}
