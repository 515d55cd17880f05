/*
 * Writes a tar into TEST's outgoing folder and checks that TEST's filtered object list links it
 * and that the download returns the same 256 bytes and file name. Also checks that missing or
 * foreign names give 404.
 */
import org.junit.Test

import static org.junit.Assert.*

class DownloadIT {

    @Test
    void deliveredPackageIsLinkedAndDownloaded() {
        App.object('TEST', 'delivered')
        File tar = new File("target/outgoing/TEST/${App.TOKEN}-delivered.tar")
        tar.parentFile.mkdirs()
        tar.bytes = (0..255).collect { it as byte } as byte[]
        String link = "outgoing/download?filename=${App.TOKEN}-delivered.tar"
        assertTrue(App.call('TEST', 'object/list', App.filter('search.origName': App.TOKEN + '-delivered')).body.contains(link))
        Map answer = App.call('TEST', link)
        assertEquals(200, answer.code)
        assertArrayEquals(tar.bytes, answer.bytes)
        assertTrue(answer.headers['Content-Disposition'][0].contains("${App.TOKEN}-delivered.tar"))
    }

    @Test
    void missingFileAnswers404() {
        assertEquals(404, App.call('TEST', 'outgoing/download?filename=missing.tar').code)
        // TEST2's request is cut to the bare file name, which is looked up in TEST2's folder,
        // where no such file lies.
        assertEquals(404, App.call('TEST2', "outgoing/download?filename=../TEST/${App.TOKEN}-delivered.tar").code)
    }
}
