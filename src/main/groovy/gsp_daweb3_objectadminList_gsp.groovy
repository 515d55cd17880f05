/*
 * Renders an admin list of archived objects inside the "main" layout: a head with title and
 * script, a summary of active search filters, a filter form that posts to list, a table of objects
 * with status icons and per-row queue actions, and optional pagination. Values come from params,
 * flash and model entries such as objectInstanceList, contractorList, admin, paginate and
 * baseFolder. Static HTML is written by fragment index through printHtmlPart, interleaved with tag
 * calls, so the sequence of calls fixes the output order. Each nested tag body is a closure that
 * createTagBody registers under a number, and a later invokeTag with that same number consumes it.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

public class gsp_daweb3_objectadminList_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/object/adminList.gsp" }
/**
 * Writes the whole page in one pass; fragment indices and tag calls must stay in this sequence, or
 * markup lands in the wrong place.
 */
public Object run() {
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
// Head content registered as body 1, consumed by captureHead further down.
createTagBody(1, {->
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':(""),'name':("layout"),'content':("main")],-1)
printHtmlPart(1)
invokeTag('set','g',6,['var':("entityName"),'value':(message(code: 'object.label', default: 'Object'))],-1)
printHtmlPart(1)
// Body 3 holds the static title text; captureTitle consumes it, and wrapTitleTag then wraps the
// result as body 2.
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',7,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',7,[:],2)
printHtmlPart(1)
invokeTag('require','r',8,['module':("messagebox")],-1)
printHtmlPart(1)
// Static fragment 3 becomes the body of the r:script tag.
createClosureForHtmlPart(3, 2)
invokeTag('script','r',22,[:],2)
printHtmlPart(4)
})
invokeTag('captureHead','sitemesh',23,[:],1)
printHtmlPart(4)
createTagBody(1, {->
printHtmlPart(5)
invokeTag('message','g',25,['code':("default.link.skip.label"),'default':("Skip to content&hellip;")],-1)
printHtmlPart(6)
expressionOut.print(createLink(uri: '/'))
printHtmlPart(7)
invokeTag('message','g',28,['code':("default.home.label")],-1)
printHtmlPart(8)
// The filter summary appears only when a search map was submitted, and each value is HTML-encoded
// before printing.
if (params.search) {
printHtmlPart(9)
if (!params.search?.origName.isEmpty()) {
printHtmlPart(10)
expressionOut.print(params.search?.origName?.encodeAsHTML())
printHtmlPart(11)
}
printHtmlPart(12)
if (!params.search?.urn.isEmpty()) {
printHtmlPart(13)
expressionOut.print(params.search?.urn?.encodeAsHTML())
printHtmlPart(11)
}
printHtmlPart(12)
if (!params.search?.identifier.isEmpty()) {
printHtmlPart(14)
expressionOut.print(params.search?.identifier?.encodeAsHTML())
printHtmlPart(11)
}
printHtmlPart(12)
if (params.searchContractorName != null) {
printHtmlPart(15)
expressionOut.print(params.searchContractorName?.encodeAsHTML())
printHtmlPart(11)
}
printHtmlPart(16)
// Writes fragment 18 for "created" or fragment 19 for "modified"; any other value gets neither.
if (params.searchDateType != null) {
printHtmlPart(17)
if (params.searchDateType == "created") {
printHtmlPart(18)
}
printHtmlPart(17)
if (params.searchDateType == "modified") {
printHtmlPart(19)
}
printHtmlPart(20)
}
printHtmlPart(21)
if (!params.searchDateStart.isEmpty()) {
printHtmlPart(22)
expressionOut.print(params.searchDateStart?.encodeAsHTML())
printHtmlPart(23)
}
printHtmlPart(24)
if (!params.searchDateEnd.isEmpty()) {
printHtmlPart(25)
expressionOut.print(params.searchDateEnd?.encodeAsHTML())
printHtmlPart(23)
}
printHtmlPart(26)
}
printHtmlPart(27)
// Filter form body, consumed by g:form with action "list".
createTagBody(2, {->
printHtmlPart(28)
invokeTag('textField','g',69,['name':("search.origName"),'value':(params.search?.origName),'size':("50")],-1)
printHtmlPart(29)
invokeTag('textField','g',73,['name':("search.urn"),'value':(params.search?.urn),'size':("50")],-1)
printHtmlPart(30)
invokeTag('textField','g',77,['name':("search.identifier"),'value':(params.search?.identifier),'size':("50")],-1)
printHtmlPart(31)
// Keys "created" and "modified" are the submitted values, paired by position with the German
// labels; the no-selection option submits the string 'null'.
invokeTag('select','g',83,['id':("datetype"),'name':("searchDateType"),'from':(["Datum erstellt","Datum geändert"]),'keys':(["created","modified"]),'value':(params.searchDateType),'noSelection':(['null':'Alle auswählen'])],-1)
printHtmlPart(32)
// Both pickers start empty, and the current start and end values are printed separately just after
// them.
invokeTag('time','jqueryPicker',88,['name':("searchDateStart"),'value':("")],-1)
printHtmlPart(33)
invokeTag('time','jqueryPicker',92,['name':("searchDateEnd"),'value':("")],-1)
printHtmlPart(34)
printHtmlPart(35)
expressionOut.print(params.searchDateStart?.encodeAsHTML())
printHtmlPart(36)
expressionOut.print(params.searchDateEnd?.encodeAsHTML())
printHtmlPart(37)
// Admins only. With no contractor param, the select preselects
// objectInstance?.contractorList?.shortName. With a non-empty param, it preselects that param.
// With an empty-string param, neither branch runs and no select is rendered.
if (admin) {
printHtmlPart(38)
if (params.searchContractorName == null) {
printHtmlPart(39)
invokeTag('select','g',107,['id':("user"),'name':("searchContractorName"),'from':(contractorList),'optionKey':("shortName"),'noSelection':(['null':'Alle auswählen']),'required':(""),'value':(objectInstance?.contractorList?.shortName),'class':("many-to-one")],-1)
printHtmlPart(40)
}
printHtmlPart(40)
if ((params.searchContractorName != null) && (!params.searchContractorName.isEmpty())) {
printHtmlPart(39)
invokeTag('select','g',110,['id':("user"),'name':("searchContractorName"),'from':(contractorList),'optionKey':("shortName"),'noSelection':(['null':'Alle auswählen']),'required':(""),'value':(params.searchContractorName),'class':("many-to-one")],-1)
printHtmlPart(40)
}
printHtmlPart(41)
}
printHtmlPart(42)
// The two buttons carry different names, "submit" and "loeschen", so the receiving action can tell
// apply from clear by which parameter is present.
invokeTag('submitButton','g',118,['name':("submit"),'value':("Filter anwenden")],-1)
printHtmlPart(43)
invokeTag('submitButton','g',119,['name':("loeschen"),'type':("submit"),'value':("Filter löschen")],-1)
printHtmlPart(44)
})
invokeTag('form','g',145,['name':("searchForm"),'action':("list")],2)
printHtmlPart(45)
if (flash.message) {
printHtmlPart(46)
expressionOut.print(flash.message)
printHtmlPart(47)
}
printHtmlPart(48)
// Table body, consumed by the formRemote below, which posts to object/queueAllForRetrieval and
// passes the response to queuedFor(data).
createTagBody(2, {->
printHtmlPart(49)
invokeTag('message','g',159,['code':("object.identifier.label"),'default':("Ident")],-1)
printHtmlPart(50)
invokeTag('sortableColumn','g',161,['property':("urn"),'title':(message(code: 'object.urn.label', default: 'Urn'))],-1)
printHtmlPart(51)
invokeTag('sortableColumn','g',163,['property':("contractor"),'title':(message(code: 'object.user.label', default: 'Contractor'))],-1)
printHtmlPart(52)
invokeTag('message','g',164,['code':("object.contractor.label"),'default':("Contractor")],-1)
printHtmlPart(53)
invokeTag('sortableColumn','g',167,['property':("origName"),'title':(message(code: 'object.origName.label', default: 'Orig Name'))],-1)
printHtmlPart(54)
invokeTag('sortableColumn','g',168,['property':("created"),'title':(message(code: 'object.created.label', default: 'Erstellt'))],-1)
printHtmlPart(54)
invokeTag('sortableColumn','g',169,['property':("modified"),'title':(message(code: 'object.modified.label', default: 'Geändert'))],-1)
printHtmlPart(55)
if (admin) {
printHtmlPart(54)
// The status column header is shown only to admins, matching the per-row status icons.
invokeTag('sortableColumn','g',172,['style':("text-align: center"),'property':("object_state"),'title':(message(code: 'object.object_state.label', default: 'Objekt Status'))],-1)
printHtmlPart(56)
}
printHtmlPart(57)
// The image submit that queues everything for retrieval appears only when the list is not
// paginated.
if (!paginate) {
printHtmlPart(58)
invokeTag('actionSubmitImage','g',181,['value':("submit"),'action':("submit"),'src':(resource(dir: 'images/icons', file: 'boxdownload32.png'))],-1)
printHtmlPart(59)
}
printHtmlPart(60)
// Row counter used only for odd/even striping.
int i = 0
for( objectInstance in (objectInstanceList) ) {
printHtmlPart(61)
// Every row starts with statusCode "100", and only admins replace it with the object's real code.
// Non-admin rows therefore match none of the 1, 2 or 0 icon branches below.
invokeTag('set','g',193,['var':("statusCode"),'value':("100")],-1)
printHtmlPart(62)
if (admin) {
printHtmlPart(63)
// Example: for the first row (i = 0) shown to an admin, with status 2, the row class becomes "odd
// status-type-2" and the clock icon is drawn.
invokeTag('set','g',195,['var':("statusCode"),'value':(objectInstance.getStatusCode())],-1)
printHtmlPart(62)
}
printHtmlPart(64)
// alternating row class plus a css class for the object's status
expressionOut.print(((i % 2 == 0) ? 'odd' : 'even') + ' status-type-' + statusCode)
printHtmlPart(65)
expressionOut.print(fieldValue(bean: objectInstance, field: "identifier"))
printHtmlPart(66)
createTagBody(4, {->
expressionOut.print(objectInstance.getFormattedUrn())
})
invokeTag('link','g',200,['action':("show"),'id':(objectInstance.id)],4)
printHtmlPart(66)
expressionOut.print(fieldValue(bean: objectInstance, field: "user"))
printHtmlPart(66)
expressionOut.print(fieldValue(bean: objectInstance, field: "origName"))
printHtmlPart(67)
expressionOut.print(objectInstance.getFormattedCreatedDate())
printHtmlPart(67)
expressionOut.print(objectInstance.getFormattedModifiedDate())
printHtmlPart(68)
// Status 1 shows the warning icon, 2 the clock, and 0 the check; any other code leaves the cell
// without an icon.
if (statusCode == 1) {
printHtmlPart(69)
invokeTag('img','g',210,['style':("width:16px; height:16px"),'uri':("/images/icons/warning32.png")],-1)
printHtmlPart(59)
}
else if (statusCode == 2) {
printHtmlPart(69)
invokeTag('img','g',213,['style':("width:16px; height:16px"),'uri':("/images/icons/clock32.png")],-1)
printHtmlPart(59)
}
else if (statusCode == 0) {
printHtmlPart(69)
invokeTag('img','g',216,['style':("width:16px; height:16px"),'uri':("/images/icons/check32.png")],-1)
printHtmlPart(59)
}
printHtmlPart(70)
// When isInWorkflowButton() is false, the row offers three asynchronous queue requests: manual
// inspection, rebuilding the presentation, and re-indexing. Each reports through queuedFor(data).
// Otherwise fragment 73 is written instead.
if (!objectInstance.isInWorkflowButton()) {
printHtmlPart(71)
createTagBody(5, {->
printHtmlPart(69)
invokeTag('img','g',224,['style':("width:16px; height:16px"),'uri':("/images/icons/search32.png"),'title':(message(code: 'default.ltp.icon.queueForInspect', default: 'Objekt zum manuellen Überprüfen anfordern')),'alt':(message(code: 'default.ltp.icon.queueForInspect', default: 'Objekt zum manuellen Überprüfen anfordern'))],-1)
printHtmlPart(59)
})
invokeTag('remoteLink','g',225,['action':("queueForInspect"),'onLoaded':("queuedFor(data)"),'id':(objectInstance.id)],5)
printHtmlPart(72)
createTagBody(5, {->
printHtmlPart(69)
invokeTag('img','g',231,['style':("width:16px; height:16px"),'uri':("/images/icons/exchange32.png"),'title':(message(code: 'default.ltp.icon.rebuildPR', default: 'Objekt für Präsentation neu erzeugen')),'alt':(message(code: 'default.ltp.icon.rebuildPR', default: 'Objekt für Präsentation neu erzeugen'))],-1)
printHtmlPart(59)
})
invokeTag('remoteLink','g',232,['action':("queueForRebuildPresentation"),'onLoaded':("queuedFor(data)"),'id':(objectInstance.id)],5)
printHtmlPart(72)
createTagBody(5, {->
printHtmlPart(69)
invokeTag('img','g',238,['style':("width:16px; height:16px"),'uri':("/images/icons/exchange32.png"),'title':(message(code: 'default.ltp.icon.rebuildIndex', default: 'Objekt neu indexieren')),'alt':(message(code: 'default.ltp.icon.rebuildIndex', default: 'Objekt neu indexieren'))],-1)
printHtmlPart(59)
})
invokeTag('remoteLink','g',239,['action':("queueForIndex"),'onLoaded':("queuedFor(data)"),'id':(objectInstance.id)],5)
printHtmlPart(70)
}
else {
printHtmlPart(73)
}
printHtmlPart(74)
// A published_flag of 1 links the globe icon to getPublicPresLink(). A flag of 2 links it to
// getInstPresLink(), and 3 shows the globe with no link.
if (objectInstance.getPublished_flag() == 1) {
printHtmlPart(54)
createTagBody(5, {->
invokeTag('img','g',247,['style':("width:16px; height:16px"),'uri':("/images/icons/globe.png")],-1)
})
invokeTag('link','g',247,['url':(objectInstance.getPublicPresLink()),'target':("_blank")],5)
printHtmlPart(62)
}
printHtmlPart(62)
if (objectInstance.getPublished_flag() == 2) {
printHtmlPart(54)
createTagBody(5, {->
invokeTag('img','g',250,['style':("width:16px; height:16px"),'uri':("/images/icons/globe.png")],-1)
})
invokeTag('link','g',250,['url':(objectInstance.getInstPresLink()),'target':("_blank")],5)
printHtmlPart(62)
}
printHtmlPart(62)
if (objectInstance.getPublished_flag() == 3) {
printHtmlPart(54)
invokeTag('img','g',253,['style':("width:16px; height:16px"),'uri':("/images/icons/globe.png")],-1)
printHtmlPart(62)
}
printHtmlPart(70)
// The retrieval request uses the same workflow guard as the actions above, with fragment 77 as the
// alternative.
if (!objectInstance.isInWorkflowButton()) {
printHtmlPart(75)
createTagBody(5, {->
printHtmlPart(58)
invokeTag('img','g',259,['style':("width:16px; height:16px"),'uri':("/images/icons/boxdownload32.png")],-1)
printHtmlPart(69)
})
invokeTag('remoteLink','g',260,['action':("queueForRetrieval"),'onLoaded':("queuedFor(data)"),'id':(objectInstance.id)],5)
printHtmlPart(76)
}
else {
printHtmlPart(77)
}
printHtmlPart(71)
// offer a download link when the packed object lies in the base folder
if (new File(baseFolder + "/" + objectInstance.identifier + ".tar").exists()) {
printHtmlPart(78)
createTagBody(5, {->
printHtmlPart(58)
invokeTag('img','g',266,['style':("width:16px; height:16px"),'uri':("/images/icons/delivery.png")],-1)
printHtmlPart(69)
})
// The filename sent to outgoing/download is built like the checked path, so identifier abc checks
// baseFolder/abc.tar and requests abc.tar.
invokeTag('link','g',267,['controller':("outgoing"),'action':("download"),'params':(['filename':(objectInstance.identifier + ".tar")])],5)
printHtmlPart(59)
}
printHtmlPart(79)
// Incremented after the row is written, so the first row gets "odd".
i++
}
printHtmlPart(80)
})
invokeTag('formRemote','g',275,['name':("myForm"),'on404':("alert('not found!')"),'url':([controller: 'object', action: 'queueAllForRetrieval']),'onLoaded':("queuedFor(data)")],2)
printHtmlPart(48)
// Pagination passes paramsList along so the active filters carry over to other pages, with
// objectInstanceTotal as the row count.
if (paginate) {
printHtmlPart(81)
invokeTag('set','g',278,['var':("searchParams"),'value':(paramsList)],-1)
printHtmlPart(82)
invokeTag('paginate','g',280,['total':(objectInstanceTotal),'params':(searchParams)],-1)
printHtmlPart(83)
}
printHtmlPart(84)
})
// Page body registered earlier as body 1 and consumed here by captureBody.
invokeTag('captureBody','sitemesh',284,[:],1)
printHtmlPart(85)
}
/**
 * Shared static map handed to every instance in init().
 */
public static final Map JSP_TAGS = new HashMap()
protected void init() {
this.jspTags = JSP_TAGS
}
/**
 * The page is served as UTF-8 HTML, which the German labels need.
 */
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1473946337000L
/**
 * With every codec set to "none", expressions are printed without automatic encoding, so escaping
 * happens only where encodeAsHTML or a tag applies it.
 */
public static final String EXPRESSION_CODEC = "none"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "none"
public static final String TAGLIB_CODEC = "none"
}
