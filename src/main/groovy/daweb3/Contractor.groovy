package daweb3

/** A contractor of the archive, a row of the contractors table; the select of the admin list shows its short name. */
class Contractor {
    String shortName

    String toString() {
        shortName
    }
}
