/*
 * Renders an HTML snippet: a form that posts to the deleteAndFill action, an optional message,
 * then a table of sortable headers with one row per entry in formatMappingSnFind. Static markup
 * comes from numbered HTML parts and dynamic values are written through expressionOut, whose html
 * codec encodes them.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_daweb3_formatMappingmapSnippet_gsp extends GroovyPage {
    public static final Map JSP_TAGS = new HashMap()
    public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
    public static final long LAST_MODIFIED = 1471863831000L
    public static final String EXPRESSION_CODEC = 'html'
    public static final String STATIC_CODEC = 'none'
    public static final String OUT_CODEC = 'none'
    public static final String TAGLIB_CODEC = 'none'
    public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/formatMapping/mapSnippet.gsp" }
    public Object run() {
        Writer expressionOut = getExpressionOut()
        registerSitemeshPreprocessMode()
        printHtmlPart(0)
        // The body is registered as index 1 and is rendered only when the form tag below invokes
        // it with that index.
        createTagBody(1, {->
            printHtmlPart(1)
            // The browser confirm dialog cancels the submit when the user declines.
            invokeTag('actionSubmit','g',4,['value':("Tabelle leeren und neu laden"),'action':("deleteAndFill"),'onclick':("return confirm('Tabelle wirklich aktualisieren?')")],-1)
            printHtmlPart(2)
            // The message block appears only when msg is Groovy-truthy, so a null or empty msg
            // skips it.
            if (msg) {
                printHtmlPart(3)
                expressionOut.print(msg)
                printHtmlPart(4)
            }
            printHtmlPart(5)
        })
        invokeTag('form','g',8,['name':("mapSnippet"),'url':([controller: 'formatMapping', action: 'deleteAndFill']),'update':("refreshView")],1)
        printHtmlPart(6)
        invokeTag('sortableColumn','g',14,['property':("puid"),'title':(message(code: 'formatMapping.puid', default: 'PUID'))],-1)
        printHtmlPart(2)
        invokeTag('sortableColumn','g',15,['property':("extension"),'title':(message(code: 'formatMapping.extension', default: 'Erweiterung'))],-1)
        printHtmlPart(2)
        invokeTag('sortableColumn','g',16,['property':("mimeType"),'title':(message(code: 'formatMapping.mimeType', default: 'MIME-Type'))],-1)
        printHtmlPart(2)
        invokeTag('sortableColumn','g',17,['property':("formatName"),'title':(message(code: 'formatMapping.formatName', default: 'Bezeichnung'))],-1)
        printHtmlPart(7)
        int counter = 0
        // An empty collection yields only the header row.
        for( formatMappingSn in (formatMappingSnFind) ) {
            printHtmlPart(8)
            // Counter 0 gives 'odd' and 1 gives 'even', so the first row is odd and the classes
            // alternate from there.
            expressionOut.print(((counter % 2) == 0) ? 'odd' : 'even')
            printHtmlPart(9)
            expressionOut.print(formatMappingSn.puid)
            printHtmlPart(10)
            expressionOut.print(formatMappingSn.extension)
            printHtmlPart(10)
            expressionOut.print(formatMappingSn.mimeType)
            printHtmlPart(10)
            expressionOut.print(formatMappingSn.formatName)
            printHtmlPart(11)
            counter++
        }
        printHtmlPart(12)
    }
    /**
     * Every page instance shares the one static JSP tag map.
     */
    protected void init() {
        this.jspTags = JSP_TAGS
    }
}
