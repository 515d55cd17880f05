/*
 * Shows the format_mapping rows sorted by a chosen column and rebuilds them from the signature
 * file named by daweb3.signatureFile. deleteAndFill always ends by forwarding to mapSnippet with a
 * message in the model, which mapSnippet reads back as the request attribute msg. So the page
 * shows the table as it stands after a reload or after a failed attempt.
 */
import grails.web.Action
import groovy.sql.Sql

/** The format mapping table and its reload from the file format signature file named in the config. */
class FormatMappingController {

    /**
     * Only these keys reach the SQL text; any other sort value, or none, falls back to puid.
     */
    static final Map SORT_COLUMNS = [puid: 'puid', extension: 'extension', mimeType: 'mime_type', formatName: 'format_name']

    def dataSource
    def grailsApplication

    @Action
    def mapSnippet() {
        String order = params.order == 'desc' ? ' desc' : ' asc'
        String column = SORT_COLUMNS[params.sort] ?: 'puid'
        // id breaks ties, so rows with equal sort keys keep their insert order, e.g. fmt/353 tif
        // before fmt/353 tiff.
        [formatMappingSnFind: new Sql(dataSource).rows('select puid, extension, mime_type as "mimeType", format_name as "formatName"' +
                ' from format_mapping order by ' + column + order + ', id'), msg: request.getAttribute('msg')]
    }

    /** empties the table and fills it with one row for each format and extension of the signature file */
    @Action
    def deleteAndFill() {
        File file = new File(grailsApplication.config.daweb3.signatureFile.toString())
        def formats
        try {
            // The file is parsed before anything is deleted, so a missing or unreadable file
            // leaves the table as it was.
            formats = new XmlSlurper().parse(file).'**'.findAll { it.name() == 'FileFormat' }
        } catch (Exception e) {
            return forward(action: 'mapSnippet', model: [msg: "Die Signaturdatei ${file} konnte nicht gelesen werden, die Tabelle bleibt unverändert.".toString()])
        }
        int count = 0
        Sql sql = new Sql(dataSource)
        // The delete and all inserts run in one transaction.
        sql.withTransaction {
            sql.execute('delete from format_mapping')
            // A format with no Extension still gives one row with a null extension, and an empty
            // MIMEType is stored as null; count therefore counts rows, not formats.
            formats.each { format ->
                (format.Extension*.text() ?: [null]).each { extension ->
                    sql.executeInsert('insert into format_mapping (puid, extension, mime_type, format_name) values (?, ?, ?, ?)',
                            [format.@PUID.text(), extension, format.@MIMEType.text() ?: null, format.@Name.text()])
                    count++
                }
            }
        }
        forward(action: 'mapSnippet', model: [msg: "${count} Einträge aus ${file.name} geladen.".toString()])
    }
}
