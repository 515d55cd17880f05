/*
 * Renders the object list page inside the "main" layout. The head section sets the title and loads
 * the messagebox resource. The body shows a summary of the active search filters, a filter form,
 * an object count and any flash message, then a sortable table of objects with per-row status
 * styling, publication links, retrieval queueing and download links, and finally pagination. Each
 * createTagBody closure is registered under a numeric body id, and the invokeTag call right after
 * it passes that same id to render the closure as the tag's body, so the two calls must stay
 * paired and in order. Static markup comes from fragments that printHtmlPart selects by index.
 */
import daweb3.Object

public class gsp_daweb3_objectlist_gsp extends org.codehaus.groovy.grails.web.pages.GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/object/list.gsp" }
public Object run() {
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
// Body id 1 holds the whole head section, and the captureHead call below collects it for the
// layout named by the captureMeta tag.
createTagBody(1, {->
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':("" ),'name':("layout"),'content':("main")],-1)
printHtmlPart(1)
// entityName is looked up from the message bundle under object.label and falls back to 'Object' if
// the key is missing.
invokeTag('set','g',6,['var':("entityName"),'value':(message(code: 'object.label', default: 'Object'))],-1)
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',7,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',7,[:],2)
printHtmlPart(3)
invokeTag('require','r',9,['module':("messagebox")],-1)
printHtmlPart(4)
createClosureForHtmlPart(5, 2)
invokeTag('script','r',23,[:],2)
printHtmlPart(6)
})
invokeTag('captureHead','sitemesh',25,[:],1)
printHtmlPart(4)
createTagBody(1, {->
printHtmlPart(7)
invokeTag('message','g',27,['code':("default.link.skip.label"),'default':("Skip to content&hellip;")],-1)
printHtmlPart(8)
expressionOut.print(createLink(uri: '/'))
printHtmlPart(9)
invokeTag('message','g',30,['code':("default.home.label")],-1)
printHtmlPart(10)
// An extra fragment is emitted only when filterOn equals 1.
if (filterOn == 1) {
printHtmlPart(11)
}
printHtmlPart(12)
// The filter summary appears only when a search map was submitted, and each non-empty field is
// printed HTML-encoded.
if (params.search) {
printHtmlPart(13)
if (!( params.search?.origName ).isEmpty()) {
printHtmlPart(14)
expressionOut.print(params.search?.origName?.encodeAsHTML())
printHtmlPart(15)
}
printHtmlPart(16)
if (!( params.search?.urn ).isEmpty()) {
printHtmlPart(17)
expressionOut.print(params.search?.urn?.encodeAsHTML())
printHtmlPart(15)
}
printHtmlPart(16)
if (!( params.search?.identifier ).isEmpty()) {
printHtmlPart(18)
expressionOut.print(params.search?.identifier?.encodeAsHTML())
printHtmlPart(15)
}
printHtmlPart(19)
// For a date type of 'created' or 'modified', the matching label fragment is emitted; any other
// non-null value prints only the surrounding fragments.
if (params.searchDateType != null) {
printHtmlPart(20)
if (params.searchDateType == 'created') {
printHtmlPart(21)
}
printHtmlPart(20)
if (params.searchDateType == 'modified') {
printHtmlPart(22)
}
printHtmlPart(23)
}
printHtmlPart(24)
if (!( params.searchDateStart ).isEmpty()) {
printHtmlPart(25)
expressionOut.print(params.searchDateStart?.encodeAsHTML())
printHtmlPart(26)
}
printHtmlPart(27)
if (!( params.searchDateEnd ).isEmpty()) {
printHtmlPart(28)
expressionOut.print(params.searchDateEnd?.encodeAsHTML())
printHtmlPart(26)
}
printHtmlPart(29)
}
printHtmlPart(30)
createTagBody(2, {->
printHtmlPart(31)
// The hidden field sends filterOn back with each submit, so the controller receives the current
// filter state.
invokeTag('hiddenField','g',73,['name':("filterOn"),'value':(filterOn)],-1)
printHtmlPart(32)
invokeTag('textField','g',77,['name':("search.origName"),'value':(params.search?.origName),'size':("50")],-1)
printHtmlPart(33)
invokeTag('textField','g',81,['name':("search.urn"),'value':(params.search?.urn),'size':("50")],-1)
printHtmlPart(34)
invokeTag('textField','g',85,['name':("search.identifier"),'value':(params.search?.identifier),'size':("50")],-1)
printHtmlPart(35)
// The visible labels are the German strings, while 'created' and 'modified' are the submitted
// keys; the no-selection entry submits the string key 'null'.
invokeTag('select','g',90,['id':("datetype"),'name':("searchDateType"),'from':(['Datum erstellt','Datum geändert']),'keys':(['created', 'modified']),'value':(params.searchDateType),'noSelection':(['null':'Alle auswählen'])],-1)
printHtmlPart(36)
// Both pickers start empty; the previously submitted start and end values are written separately
// into the fragments that follow.
invokeTag('time','jqueryPicker',95,['name':("searchDateStart"),'value':("")],-1)
printHtmlPart(37)
invokeTag('time','jqueryPicker',100,['name':("searchDateEnd"),'value':("")],-1)
printHtmlPart(38)
printHtmlPart(39)
expressionOut.print(params.searchDateStart?.encodeAsHTML())
printHtmlPart(40)
expressionOut.print(params.searchDateEnd?.encodeAsHTML())
printHtmlPart(41)
// The two submit buttons are told apart by their names, submit and loeschen, which are the request
// parameter names the list action receives.
invokeTag('submitButton','g',112,['name':("submit"),'value':("Filter anwenden")],-1)
printHtmlPart(42)
invokeTag('submitButton','g',113,['name':("loeschen"),'type':("submit"),'value':("Filter löschen")],-1)
printHtmlPart(43)
})
invokeTag('form','g',137,['name':("searchForm"),'action':("list")],2)
printHtmlPart(44)
// This is the number of rows on the current page, printed next to totalObjs.
expressionOut.print(objectInstanceList.size())
printHtmlPart(45)
expressionOut.print(totalObjs)
printHtmlPart(46)
if (flash.message) {
printHtmlPart(47)
expressionOut.print(flash.message?.toString()?.encodeAsHTML())
printHtmlPart(48)
}
printHtmlPart(49)
createTagBody(2, {->
printHtmlPart(50)
invokeTag('message','g',153,['code':("object.identifier.label"),'default':("Ident")],-1)
printHtmlPart(51)
invokeTag('sortableColumn','g',155,['property':("urn"),'title':(message(code: 'object.urn.label', default: 'Urn'))],-1)
printHtmlPart(52)
invokeTag('sortableColumn','g',156,['property':("origName"),'title':(message(code: 'object.origName.label', default: 'Orig Name'))],-1)
printHtmlPart(53)
invokeTag('sortableColumn','g',157,['property':("created"),'title':(message(code: 'object.created.label', default: 'Erstellt'))],-1)
printHtmlPart(53)
invokeTag('sortableColumn','g',158,['property':("modified"),'title':(message(code: 'object.modified.label', default: 'Geändert'))],-1)
printHtmlPart(54)
// The bulk retrieval image button appears only on unpaginated pages, and it submits the
// surrounding remote form.
if (!paginate) {
printHtmlPart(55)
invokeTag('actionSubmitImage','g',163,['value':("submit"),'action':("submit"),'src':(resource(dir: 'images/icons', file: 'boxdownload32.png'))],-1)
printHtmlPart(56)
}
printHtmlPart(57)
// i counts rendered rows for row striping: row 0 gets 'odd', row 1 gets 'even', and so on.
int i = 0
for (objectInstance in objectInstanceList) {
printHtmlPart(58)
// Non-admins always get status code "100"; admins get the object's real status code. A first row
// for a non-admin therefore gets the class 'odd status-type-100'.
invokeTag('set','g',175,['var':("statusCode"),'value':("100")],-1)
printHtmlPart(59)
if (admin) {
printHtmlPart(60)
invokeTag('set','g',177,['var':("statusCode"),'value':(objectInstance.getStatusCode())],-1)
printHtmlPart(59)
}
printHtmlPart(61)
expressionOut.print( ((i % 2 == 0) ? 'odd' : 'even') + ' status-type-' + statusCode )
printHtmlPart(62)
expressionOut.print(fieldValue(bean: objectInstance, field: "identifier"))
printHtmlPart(63)
createTagBody(4, {->
expressionOut.print(objectInstance.getFormattedUrn()?.toString()?.encodeAsHTML())
})
invokeTag('link','g',182,['action':("show"),'id':(objectInstance.id)],4)
printHtmlPart(63)
expressionOut.print(fieldValue(bean: objectInstance, field: "origName"))
printHtmlPart(64)
expressionOut.print(objectInstance.getFormattedCreatedDate())
printHtmlPart(64)
expressionOut.print(objectInstance.getFormattedModifiedDate())
printHtmlPart(65)
// published_flag 1 links the globe icon to the public presentation, 2 links it to the
// institutional presentation, and 3 shows the icon with no link; any other value shows no icon.
if (objectInstance.getPublished_flag() == 1 ) {
printHtmlPart(53)
createTagBody(5, {->
invokeTag('img','g',189,['style':("width:16px; height:16px"),'uri':("/images/icons/globe.png")],-1)
})
invokeTag('link','g',189,['url':(objectInstance.getPublicPresLink()),'target':("_blank")],5)
printHtmlPart(59)
}
printHtmlPart(59)
if (objectInstance.getPublished_flag() == 2 ) {
printHtmlPart(53)
createTagBody(5, {->
invokeTag('img','g',192,['style':("width:16px; height:16px"),'uri':("/images/icons/globe.png")],-1)
})
invokeTag('link','g',192,['url':(objectInstance.getInstPresLink()),'target':("_blank")],5)
printHtmlPart(59)
}
printHtmlPart(59)
if (objectInstance.getPublished_flag() == 3 ) {
printHtmlPart(53)
invokeTag('img','g',195,['style':("width:16px; height:16px"),'uri':("/images/icons/globe.png")],-1)
printHtmlPart(59)
}
printHtmlPart(66)
// Objects not already in a workflow get an AJAX link to queueForRetrieval whose response goes to
// the page's queuedFor(data) script; the others get only a static fragment.
if (!objectInstance.isInWorkflowButton()) {
printHtmlPart(67)
createTagBody(5, {->
printHtmlPart(55)
invokeTag('img','g',201,['style':("width:16px; height:16px"),'uri':("/images/icons/boxdownload32.png")],-1)
printHtmlPart(68)
})
invokeTag('remoteLink','g',202,['action':("queueForRetrieval"),'onLoaded':("queuedFor(data)"),'id':(objectInstance.id)],5)
printHtmlPart(69)
} else {
printHtmlPart(70)
}
printHtmlPart(71)
// The file system is checked once per row. For identifier X, a download link appears only if
// baseFolder/X.tar exists, and it passes filename X.tar to the outgoing controller's download
// action.
if ( new File(baseFolder + "/" + objectInstance.identifier + ".tar" ).exists() ) {
printHtmlPart(72)
createTagBody(5, {->
printHtmlPart(55)
invokeTag('img','g',210,['style':("width:16px; height:16px"),'uri':("/images/icons/delivery.png")],-1)
printHtmlPart(68)
})
invokeTag('link','g',211,['controller':("outgoing"),'action':("download"),'params':([filename: objectInstance.identifier + ".tar"])],5)
printHtmlPart(56)
}
printHtmlPart(73)
i++
}
printHtmlPart(74)
})
// The remote form wraps the whole table and posts to queueAllForRetrieval, showing an alert if the
// action returns 404.
invokeTag('formRemote','g',220,['name':("myForm"),'on404':("alert('not found!')"),'url':([controller: "object", action: "queueAllForRetrieval"]),'onLoaded':("queuedFor(data)")],2)
printHtmlPart(75)
if (paginate) {
printHtmlPart(76)
// paramsList is passed to paginate as its params, so page links carry those parameters.
invokeTag('set','g',226,['var':("searchParams"),'value':(paramsList)],-1)
printHtmlPart(77)
invokeTag('paginate','g',228,['total':(objectInstanceTotal),'params':(searchParams)],-1)
printHtmlPart(78)
}
printHtmlPart(79)
})
invokeTag('captureBody','sitemesh',232,[:],1)
printHtmlPart(80)
}
/**
 * This map is static and therefore shared by every instance of the page; init assigns it as this
 * page's jspTags.
 */
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
/**
 * Every codec is 'none', so expressions are not encoded automatically, and the page calls
 * encodeAsHTML explicitly where it prints request values.
 */
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1473946337000L
public static final String EXPRESSION_CODEC = 'none'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'none'
public static final String TAGLIB_CODEC = 'none'
}
