/*
 * Parses one inline XML resource definition once, before any test, into a Document that every test
 * only reads. Each test creates an empty instance of a resource type, calls its
 * retrieveResourceElements on the whole document and casts items of the returned list back to that
 * type to check the fields read from the elements. The one Link and the one Unlink are each read
 * twice, by a group and by a permission relationship type.
 */
package au.com.telritix.connect.util.resource.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * Reads each type out of one resource definition document, as a caller of the library does.
 */
class ResourceTest {

	/**
	 * The three roles give a numeric Type, none, and a non-numeric one; the Bsb has a leading
	 * zero; the first permission has custom field elements and the second has none.
	 */
	private static final String XML = """
			<Resources>
			  <Roles>
			    <Role><Name>admin</Name><Description>Administrators</Description><Type>2</Type></Role>
			    <Role><Name>clerk</Name><Description>Clerks</Description></Role>
			    <Role><Name>guest</Name><Description>Guests</Description><Type>x</Type></Role>
			  </Roles>
			  <UserGroups><UserGroup><Name>tellers</Name><Description>Tellers</Description></UserGroup></UserGroups>
			  <Organisations>
			    <Organisation><Name>Bank</Name><Description>The bank</Description><Bsb>062000</Bsb>
			      <TelritixOrgId>42</TelritixOrgId><DN>o=bank</DN></Organisation>
			  </Organisations>
			  <Communities><Community><Name>north</Name><Description>North branches</Description></Community></Communities>
			  <Fields><Field><Name>limit</Name><Type>number</Type><Class>java.lang.Long</Class></Field></Fields>
			  <DefinePermissions>
			    <PermissionSet><Name>payments</Name>
			      <Permission><TargetResource>Payment</TargetResource><ActionId>VIEW</ActionId>
			        <CustomFieldName>limit</CustomFieldName><CustomFieldClass>java.lang.Long</CustomFieldClass></Permission>
			      <Permission><TargetResource>Payment</TargetResource><ActionId>ADD</ActionId></Permission>
			    </PermissionSet>
			  </DefinePermissions>
			  <Add><Link><Role>admin</Role><Organisation>Bank</Organisation><UserGroup>tellers</UserGroup>
			    <Community>north</Community><PermissionSet>payments</PermissionSet></Link></Add>
			  <Remove><Unlink><Role>clerk</Role><Organisation>Bank</Organisation><UserGroup>tellers</UserGroup>
			    <Community>north</Community><PermissionSet>payments</PermissionSet></Unlink></Remove>
			</Resources>
			""";

	private static Document document;

	@BeforeAll
	static void parse() throws Exception {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void readsRoles() {
		List<Resource> roles = new Role().retrieveResourceElements(document);
		// All three Role elements come back in document order, so index 0 is admin.
		assertEquals(3, roles.size());
		Role admin = (Role) roles.get(0);
		assertEquals("admin", admin.getRoleName());
		assertEquals("Administrators", admin.getDescription());
		// The Type text 2 is read as an int.
		assertEquals(2, admin.getType());
	}

	@Test
	void roleWithMissingOrInvalidTypeIsRegular() {
		List<Resource> roles = new Role().retrieveResourceElements(document);
		// clerk has no Type and guest has x; both are expected to come back as 1.
		assertEquals(1, ((Role) roles.get(1)).getType());
		assertEquals(1, ((Role) roles.get(2)).getType());
	}

	@Test
	void readsUserGroups() {
		UserGroup group = (UserGroup) new UserGroup().retrieveResourceElements(document).get(0);
		assertEquals("tellers", group.getUserGroupName());
		assertEquals("Tellers", group.getDescription());
	}

	@Test
	void readsOrganisations() {
		Organisation organisation = (Organisation) new Organisation().retrieveResourceElements(document).get(0);
		assertEquals("Bank", organisation.getOrganisationName());
		assertEquals("The bank", organisation.getDescription());
		// Bsb and TelritixOrgId are expected as strings, so 062000 keeps its leading zero.
		assertEquals("062000", organisation.getBsb());
		assertEquals("42", organisation.getTelritixOrgId());
		assertEquals("o=bank", organisation.getDn());
	}

	@Test
	void readsCommunities() {
		Community community = (Community) new Community().retrieveResourceElements(document).get(0);
		assertEquals("north", community.getCommunityName());
		assertEquals("North branches", community.getDescription());
	}

	@Test
	void readsCustomFields() {
		CustomField field = (CustomField) new CustomField().retrieveResourceElements(document).get(0);
		assertEquals("limit", field.getName());
		assertEquals("number", field.getType());
		assertEquals("java.lang.Long", field.getClassName());
	}

	@Test
	void readsPermissionSetsWithTheirPermissions() {
		List<Resource> sets = new PermissionSet().retrieveResourceElements(document);
		assertEquals(1, sets.size());
		PermissionSet set = (PermissionSet) sets.get(0);
		assertEquals("payments", set.getName());
		// Permission elements are collected into their set in document order.
		assertEquals(2, set.getPermissionSet().size());
		Permission view = set.getPermissionSet().get(0);
		assertEquals("Payment", view.getTargetResource());
		assertEquals("VIEW", view.getActionId());
		assertEquals("limit", view.getCustomFieldName());
		// The custom field values are expected only on the first permission, whose element has
		// them.
		assertEquals("java.lang.Long", view.getCustomFieldClass());
		assertEquals("ADD", set.getPermissionSet().get(1).getActionId());
	}

	@Test
	void readsGroupLinksAndUnlinks() {
		// The one Link under Add gives the group relationship; its PermissionSet element is not
		// checked here.
		GroupLinkRelationship link = (GroupLinkRelationship) new GroupLinkRelationship()
				.retrieveResourceElements(document).get(0);
		assertEquals("admin", link.getRoleName());
		assertEquals("Bank", link.getOrganisation());
		assertEquals("tellers", link.getUserGroup());
		assertEquals("north", link.getCommunity());
		// The Unlink under Remove is read the same way, so clerk rather than admin is expected.
		GroupUnlinkRelationship unlink = (GroupUnlinkRelationship) new GroupUnlinkRelationship()
				.retrieveResourceElements(document).get(0);
		assertEquals("clerk", unlink.getRoleName());
		assertEquals("north", unlink.getCommunity());
	}

	@Test
	void readsPermissionLinksAndUnlinks() {
		// The same Link is read again, this time for its role and permission set.
		PermissionLinkRelationship link = (PermissionLinkRelationship) new PermissionLinkRelationship()
				.retrieveResourceElements(document).get(0);
		assertEquals("admin", link.getRoleName());
		assertEquals("payments", link.getPermissionSet());
		PermissionUnlinkRelationship unlink = (PermissionUnlinkRelationship) new PermissionUnlinkRelationship()
				.retrieveResourceElements(document).get(0);
		assertEquals("clerk", unlink.getRoleName());
		assertEquals("payments", unlink.getPermissionSet());
	}
}
