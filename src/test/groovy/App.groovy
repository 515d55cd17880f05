import groovy.sql.Sql

/** Requests to the started application, signed in by BASIC as a user of stubs/realm.properties, and rows in its database. */
class App {
    static final String BASE = 'http://localhost:8080/daweb3/'
    static final Map PASSWORDS = [TEST: 'test', TEST2: 'test', admin: 'admin']
    static final Sql sql = Sql.newInstance('jdbc:postgresql://localhost:5432/daweb3', 'daweb3', 'daweb3', 'org.postgresql.Driver')
    static final String TOKEN = 'it' + System.currentTimeMillis()

    static {
        CookieHandler.default = new CookieManager()
    }

    /** GET, or POST of the form when one is given; answers code, bytes, body and headers */
    static Map call(String user, String path, String form = null) {
        HttpURLConnection connection = new URL(BASE + path).openConnection()
        connection.setRequestProperty('Authorization', 'Basic ' + "${user}:${PASSWORDS[user]}".bytes.encodeBase64())
        if (form != null) {
            connection.requestMethod = 'POST'
            connection.doOutput = true
            connection.outputStream.withWriter('UTF-8') { it << form }
        }
        int code = connection.responseCode
        byte[] bytes = (code < 400 ? connection.inputStream : connection.errorStream)?.bytes ?: new byte[0]
        [code: code, bytes: bytes, body: new String(bytes, 'UTF-8'), headers: connection.headerFields]
    }

    /** the search form as the page sends it, with these fields set */
    static String filter(Map fields) {
        (['search.origName': '', 'search.urn': '', 'search.identifier': '', searchDateType: 'null',
          searchDateStart: '', searchDateEnd: '', submit: 'Filter anwenden'] + fields)
                .collect { key, value -> key + '=' + URLEncoder.encode(value, 'UTF-8') }.join('&')
    }

    /** a new object of the contractor named TOKEN-name; answers its id */
    static long object(String contractor, String name, Map fields = [:]) {
        sql.execute('insert into contractors (short_name) values (?) on conflict do nothing', [contractor])
        Map row = [created: '2026-12-01 10:00', modified: null, object_state: 50, urn: null] + fields
        sql.executeInsert('''insert into objects (identifier, urn, orig_name, contractor_id, created, modified, object_state, published_flag)
            select ?, ?, ?, id, cast(? as timestamp), cast(? as timestamp), ?, 0 from contractors where short_name = ?''',
                [TOKEN + '-' + name, row.urn, TOKEN + '-' + name, row.created, row.modified, row.object_state, contractor])[0][0] as long
    }

    /** the status class of the object's row in a list page, or null when the row is not shown */
    static String status(String page, String name) {
        def match = page =~ /status-type-(\d+)">\s*<td>${TOKEN}-${name}<\/td>/
        match.find() ? match.group(1) : null
    }
}
