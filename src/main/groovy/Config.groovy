// Settings of the application, read by the runtime as the class Config.
// Paths and links of the daweb3 block may be set with a system property of the same name (-Ddaweb3.outgoingRoot=...).
grails.views.javascript.library = 'jquery'

dataSource {
    pooled = true
    driverClassName = 'org.postgresql.Driver'
    url = System.getProperty('daweb3.db.url', 'jdbc:postgresql://localhost:5432/daweb3')
    username = 'daweb3'
    password = 'daweb3'
}

daweb3 {
    // a contractor's delivered packages lie in outgoingRoot/<contractor short name>
    outgoingRoot = System.getProperty('daweb3.outgoingRoot', 'target/outgoing')
    publicPresBase = System.getProperty('daweb3.publicPresBase', 'http://localhost:8080/presentation/public/')
    instPresBase = System.getProperty('daweb3.instPresBase', 'http://localhost:8080/presentation/institution/')
    signatureFile = System.getProperty('daweb3.signatureFile', 'stubs/DROID_SignatureFile.xml')
}
