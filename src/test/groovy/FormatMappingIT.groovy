/*
 * Reloads the format table from stubs/DROID_SignatureFile.xml as admin and checks the message and
 * the rows in both sort orders. Then checks that an unreadable file leaves the rows in place.
 */
import org.junit.Test

import static org.junit.Assert.*

class FormatMappingIT {

    // Takes the first two cells of each table row, puid and extension.
    static List rows(String body) {
        (body =~ /">\s*<td>([^<]*)<\/td><td>([^<]*)<\/td>/).collect { it[1] + ' ' + it[2] }
    }

    @Test
    void reloadReplacesRowsFromSignatureFileAndListsThemSorted() {
        App.sql.execute("insert into format_mapping (puid, extension) values ('old/1', 'old')")
        Map answer = App.call('admin', 'formatMapping/deleteAndFill', '_action_deleteAndFill=Tabelle+leeren+und+neu+laden')
        assertTrue(answer.body.contains('5 Eintr&auml;ge aus DROID_SignatureFile.xml geladen.'))
        // The default sort is puid ascending as text, so fmt/353 comes before fmt/4, and the stale
        // old/1 row is gone.
        assertEquals(['fmt/18 pdf', 'fmt/353 tif', 'fmt/353 tiff', 'fmt/4 gif', 'x-fmt/111 txt'], rows(answer.body))
        assertEquals(['x-fmt/111 txt', 'fmt/353 tiff', 'fmt/353 tif', 'fmt/18 pdf', 'fmt/4 gif'],
                rows(App.call('admin', 'formatMapping/mapSnippet?sort=extension&order=desc').body))
    }

    @Test
    void missingSignatureFileKeepsRows() {
        File file = new File('stubs/DROID_SignatureFile.xml')
        File aside = new File('target/DROID_SignatureFile.xml')
        // Fills the table first, so that five rows stand before the file is moved away; finally
        // puts the file back for the other tests.
        App.call('admin', 'formatMapping/deleteAndFill', '')
        assertTrue(file.renameTo(aside))
        try {
            Map answer = App.call('admin', 'formatMapping/deleteAndFill', '')
            assertTrue(answer.body.contains('konnte nicht gelesen werden'))
            assertEquals(5, rows(answer.body).size())
        } finally {
            aside.renameTo(file)
        }
    }
}
